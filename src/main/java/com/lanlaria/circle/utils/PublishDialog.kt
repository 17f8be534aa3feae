package com.lanlaria.circle.utils

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.lanlaria.circle.R
import com.lanlaria.utils.ViewUtils
import com.safframework.a.a
import com.sankuai.waimai.router.Router

/**
 * Popup attached horizontally beside an anchor view, offering three publish entry points that each
 * open a router path.
 */
class PublishDialog(context : Context) : HorizontalAttachPopupView(context){
    override fun getImplLayoutId(): Int = R.layout.circle_pop_publish
    private lateinit var pushIcon : ImageView



    override fun k() {
        super.k()
        // Assigned here because the rounded-corner call at the end of this method reads pushIcon,
        // and a lateinit read before assignment throws.
        pushIcon = findViewById(R.id.iv_push)

        // Clicks on the outer area only run n(), with no route.
        findViewById<ConstraintLayout>(R.id.cl_parent).a {
            n()
        }
        // Clicks on the content area are consumed so they do not reach the parent
        findViewById<ConstraintLayout>(R.id.cl_content).a {  }
        // Each entry runs n() before Router.startUri, so the route always starts after n() has
        // run.
        findViewById<ConstraintLayout>(R.id.cl_dynamic).a {
            n()
            Router.startUri(context,"/publishActivity")
        }
        findViewById<ConstraintLayout>(R.id.cl_find_service).a {
            n()
            Router.startUri(context,"/findServiceTypeActivity")
        }
        findViewById<ConstraintLayout>(R.id.cl_article).a {
            n()
            Router.startUri(context,"/articleActivity")
        }

        // A 45F radius is applied every time k() runs, after pushIcon is bound.
        ViewUtils.setRoundCorner(pushIcon,45F,true)
    }

}
