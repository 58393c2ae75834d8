package com.cq.mgs.entity.my

/**
 * 菜单
 */
data class MyMenuEntity(var iconRes: Int, var name: Int, var content: String = "")
