/*
 * Measures files or whole directory trees in bytes and formats the total, either as a number in a
 * chosen unit or as text with an automatically picked unit. It also downloads and installs an
 * update package. The size helpers are static: they pick recursive directory summing or a single
 * file's length, then pass the byte count to a FormetFileSize overload. The download side uses
 * instance state. downloadAPK runs first, then the receiver calls checkDownloadStatus, which calls
 * installAPK on success.
 */
package com.wu.jxzn.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
    /**
     * These fields are set by downloadAPK and read later by the receiver, the status check and
     * installAPK, so a second downloadAPK call on the same instance overwrites them.
     */
    private Context mContexts;
    private DownloadManager downloadManager;
    private String downloadPath;
    private Long mTaskId;
    private String versionNames;
    private File file;

    /**
     * Unregisters itself only when the broadcast's id matches mTaskId (a missing id reads as -1).
     * It still runs the status check for every broadcast, and that check queries mTaskId, not the
     * id carried in the intent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == mTaskId) {
                context.unregisterReceiver(this);
            }
            checkDownloadStatus(context);
        }
    };

    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值
    /**
     * 获取文件指定文件的指定单位的大小
     * @param filePath 文件路径
     * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    public static double getFileOrFilesSize(String filePath,int sizeType){
        // Any exception while measuring leaves blockSize at 0, so a failure comes back as 0 in the
        // requested unit instead of being thrown.
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getFileSizes(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        return FormetFileSize(blockSize,sizeType);
    }
    //自动转换单位获取文件大小
    public static String getAutoFileOrFilesSize(String filePath){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getFileSizes(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        // A failure or a missing file yields 0 bytes here, which formats as the text 0B.
        return FormetFileSize(blockSize);
    }
    /**
     * 获取指定文件大小
     * @param f
     * @return 字节
     * @throws Exception
     */
    private static long getFileSize(File f)throws Exception
    {
        long size = 0;
        // A missing file is logged and counted as 0 bytes rather than raising an error.
        if(f.exists()){
            size = f.length();
        }else{
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }
    /**
     * 获取指定文件夹
     * @param f
     * @return 字节
     * @throws Exception
     */
    private static long getFileSizes(File f)throws Exception
    {
        long size = 0;
        File flist[] = f.listFiles();
        // Recurses into each subdirectory and adds each regular file's length, giving the total
        // bytes of all files at any depth.
        for(int i=0;i<flist.length;i++){
            if(flist[i].isDirectory()){
                size = size + getFileSizes(flist[i]);
            }else{
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }
    /**
     * 转换文件大小
     * @param fileS
     * @return
     */
    public static String FormetFileSize(long fileS){
        // The pattern #.00 always prints two decimals, using the default locale's separator. For
        // example, 1536 bytes falls below 1048576, so it becomes 1536/1024 = 1.50KB, while 500
        // bytes becomes 500.00B.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString ="";
        if (fileS == 0){
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS/ 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Divides by 1024 raised to the unit's step and rounds to two decimals through text, so 1536
     * bytes with SIZETYPE_KB gives 1.50, parsed as 1.5. Locale.US keeps the separator a dot, which
     * Double.valueOf can parse; a comma from another locale would not parse. A sizeType outside 1
     * to 4 matches no case and returns 0.
     */
    private static double FormetFileSize(long fileS, int sizeType){
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    /*app下载更新*/
    public void downloadAPK(Context context, String url, String name) {
        mContexts = context;
        // The name becomes app/<name>.apk under the external cache directory, and installAPK later
        // opens this same File object.
        versionNames = "/app/" + name + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        //设置文件类型，可以在下载结束后自动打开该文件
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap
                .getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        //下载到外部缓存目录下的app文件夹
        file = new File(context.getExternalCacheDir() + versionNames);
        request.setDestinationUri(Uri.fromFile(file));
        downloadPath = file.getAbsolutePath();
        //获取下载管理服务
        downloadManager = (DownloadManager) context.getSystemService
                (Context.DOWNLOAD_SERVICE);
        //加入下载队列
        mTaskId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        context.registerReceiver(receiver,
                new IntentFilter(DownloadManager
                        .ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 查看下载状态
     * @param context
     */
    private void checkDownloadStatus(Context context) {
        // Looks up only the task stored by downloadAPK and reads its first row. Every state except
        // success is only logged, and only success starts installation. The cursor is closed
        // whether or not a row was found.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);//筛选下载任务，传入任务ID，可变参数
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager
                    .COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED://参考值4
                    Log.i(">>>", "下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING://参考值1
                    Log.i(">>>", "下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING://参考值2
                    Log.i(">>>", "正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://参考值8
                    Log.i(">>>", "下载完成");
                    installAPK();                   //下载结束开启安装
                    break;
                case DownloadManager.STATUS_FAILED://参考值16
                    Log.i(">>>", "下载失败");
                    break;
            }
        }
        c.close();
    }

    /*开启安装*/
    protected void installAPK() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 a plain file Uri may not be passed to another app, so the APK is exposed
        // through a FileProvider content Uri under com.wu.jxzn.provider, with read permission
        // granted. Older versions use the file Uri directly.
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContexts, "com.wu.jxzn.provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces any earlier flags, so each branch's intent carries only the single
            // flag set on that branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");// 安装的类型
        }
        mContexts.startActivity(intent);
    }
}
