package com.lanlaria.base.entity.alice

/**
 * The chat report sent when a talk with Alice ends: the member, what was said on both sides, and
 * the like / dislike and tags given. Property names keep their capitalised spelling, as in ReqModel,
 * so Gson writes exactly these keys.
 */
class ChatModel(val UserId: String = "", val UserName: String = "", val Messages: List<ChatMessage> = arrayListOf(),
                val IsLike: Boolean = false, val WhoIsReq: Int = 0, val Tags: String = "")

/**
 * One line of the talk, from the member or from Alice.
 */
class ChatMessage(val UserId: String = "", val UserName: String = "", val Message: String = "", val IsLike: Boolean = false)
