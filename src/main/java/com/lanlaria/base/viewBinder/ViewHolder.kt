/*
 * A bare RecyclerView holder around an item view, with no extra state.
 */
package com.lanlaria.base.viewBinder

import android.support.v7.widget.RecyclerView
import android.view.View

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
