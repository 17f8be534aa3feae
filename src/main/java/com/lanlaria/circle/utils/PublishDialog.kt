package com.lanlaria.circle.utils

import android.content.Context
import android.widget.ImageView
import android.support.constraint.ConstraintLayout
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.lanlaria.circle.R
import com.lanlaria.utils.ViewUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.Router

/**
 * Popup attached horizontally beside an anchor view, offering three publish entry points that each
 * open a router path.
 */
class PublishDialog(context : Context) : HorizontalAttachPopupView(context){
    override fun getImplLayoutId(): Int = R.layout.circle_pop_publish
    private lateinit var pushIcon : ImageView



    override fun onCreate() {
        super.onCreate()
        // Assigned here because the rounded-corner call at the end of this method reads pushIcon,
        // and a lateinit read before assignment throws.
        pushIcon = findViewById<ImageView>(R.id.iv_push)!!

        // Clicks on the outer area only run dismiss(), with no route.
        findViewById<ConstraintLayout>(R.id.cl_parent)!!.click {
            dismiss()
        }
        // Clicks on the content area are consumed so they do not reach the parent
        findViewById<ConstraintLayout>(R.id.cl_content)!!.click {  }
        // Each entry runs dismiss() before Router.startUri, so the route always starts after dismiss() has
        // run.
        findViewById<ConstraintLayout>(R.id.cl_dynamic)!!.click {
            dismiss()
            Router.startUri(context,"/publishActivity")
        }
        findViewById<ConstraintLayout>(R.id.cl_find_service)!!.click {
            dismiss()
            Router.startUri(context,"/findServiceTypeActivity")
        }
        findViewById<ConstraintLayout>(R.id.cl_article)!!.click {
            dismiss()
            Router.startUri(context,"/articleActivity")
        }

        // A 45F radius is applied every time onCreate() runs, after pushIcon is bound.
        ViewUtils.setRoundCorner(pushIcon,45F,true)
    }

}
