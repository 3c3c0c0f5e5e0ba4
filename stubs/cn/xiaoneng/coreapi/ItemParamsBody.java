// Stand-in for XiaoNeng's goods parameters (cn.xiaoneng.coreapi), which no registry here serves: the
// fields JsBridge sets on ChatParamsBody.itemparams.
package cn.xiaoneng.coreapi;

public class ItemParamsBody {

    public int clientgoodsinfo_type;
    public int appgoodsinfo_type;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_image;
    public String goods_url;
}
