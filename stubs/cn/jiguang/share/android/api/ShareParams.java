// Stand-in for JShare's ShareParams (cn.jiguang.share.android.api), which no registry here serves: what
// a share carries. The share type and the music url are taken; the intent carries text, url and image.
package cn.jiguang.share.android.api;

public class ShareParams {

    String title;
    String text;
    String url;
    String imagePath;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareType(int shareType) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMusicUrl(String musicUrl) {
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
