/*
 * Bundles the UserId, SessionId, Message and Orgin strings, each defaulting to empty.
 */
package com.lanlaria.base.entity.alice

class ReqModel(val UserId: String = "", val SessionId: String = "", val Message: String = "",val Orgin:String = "") {



}
