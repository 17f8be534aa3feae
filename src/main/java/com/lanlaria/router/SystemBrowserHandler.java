package com.lanlaria.router;

import android.support.annotation.NonNull;

import com.elvishew.xlog.e;
import com.sankuai.waimai.router.d.f;
import com.sankuai.waimai.router.d.g;
import com.sankuai.waimai.router.d.i;

public class SystemBrowserHandler extends g {

    @Override
    protected boolean a(@NonNull i request) {
        return true;
    }

    @Override
    protected void a(@NonNull i request, @NonNull f callback) {
        try {
            e.b(">>>>>SystemBrowserHandler>>>"+request.f());
            String scheme = request.f().getScheme();
            if(!scheme.startsWith("lanlaria")){
                new LinkRouter().open(request.e(), "/web","/web?url="+request.f());
                callback.a(200);
            }else {
                callback.a();
            }
        } catch (Exception e) {
            callback.a(500);
        }
    }
}
