// Stand-in for Umeng's UMWeb (com.umeng.socialize, not served): a web page to share, with its title and description
// (the thumbnail is not sent: the share sheet gets text). getText gives what it sends.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    public String getTitle() {
        return title;
    }

    /** The description and the page's address, one a line. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        if (description != null && description.length() > 0) {
            text.append(description).append('\n');
        }
        return text.append(url).toString();
    }
}
