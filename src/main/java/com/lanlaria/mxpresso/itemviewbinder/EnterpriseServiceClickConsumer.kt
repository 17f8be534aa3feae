/*
 * Handles clicks on enterprise service rows: each click that EnterpriseServiceViewBinder lets
 * through its throttle opens the service detail screen for the bound entity's id.
 */
package com.lanlaria.mxpresso.itemviewbinder

import com.lanlaria.mxpresso.databinding.EnterpriseItemBinding
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity
import io.reactivex.functions.Consumer

// Opens the detail screen of the clicked enterprise service
internal class EnterpriseServiceClickConsumer(private val entity: EnterpriseEntity,
                                              private val binding: EnterpriseItemBinding,
                                              private val holder: EnterpriseServiceViewBinder.ViewHolder) : Consumer<Any> {

    /**
     * The click value is unused; the id comes from the entity captured when the row was bound.
     */
    override fun accept(v: Any?) {
        EnterpriseServiceDetailActivity.Navigator.open(holder.itemView.context, entity.id)
    }
}
