// Stand-in for XiaoNeng's Ntalker (cn.xiaoneng.uiapi), a customer-chat service no registry here serves
// (plain): a chat request is handed on as a view of its start page, carrying its title and goods.
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class Ntalker {

    /** startChat: the chat request was handed on. */
    private static final int OK = 0;
    /** startChat: the request names no start page. */
    private static final int ERROR_NO_PAGE = 1;
    /** startChat: no app shows the start page. */
    private static final int ERROR_NO_APP = 2;

    private static final Ntalker BASE = new Ntalker();

    public static Ntalker getBaseInstance() {
        return BASE;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody params) {
        if (params == null || TextUtils.isEmpty(params.startPageUrl)) {
            return ERROR_NO_PAGE;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.startPageUrl));
        intent.putExtra("title", params.startPageTitle);
        intent.putExtra("goods_id", params.itemparams.goods_id);
        intent.putExtra("goods_name", params.itemparams.goods_name);
        intent.putExtra("goods_price", params.itemparams.goods_price);
        intent.putExtra("goods_image", params.itemparams.goods_image);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return ERROR_NO_APP;
        }
        return OK;
    }
}
