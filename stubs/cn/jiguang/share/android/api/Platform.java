// Stand-in for JShare's Platform (cn.jiguang.share.android.api), which no registry here serves: the
// platform a share went to, as the listener hears it.
package cn.jiguang.share.android.api;

public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
