package com.wu.jxzn.utils.file;

/**
 * Told by AndroidDownloadManager, on the main thread, how a download goes.
 */
public interface AndroidDownloadManagerListener {

    void onPrepare();

    /**
     * @param path where the file now lies
     */
    void onSuccess(String path);

    void onFailed(Throwable e);
}
