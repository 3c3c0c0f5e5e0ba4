// Stand-in for XiaoNeng's ChatParamsBody (cn.xiaoneng.coreapi), which no registry here serves: the
// chat's start page and the goods it is about.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {

    public String startPageTitle;
    public String startPageUrl;
    public ItemParamsBody itemparams = new ItemParamsBody();
}
