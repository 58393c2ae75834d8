/*
 * Gson TypeToken carrying the nullable PrePayWeChatEntity type for JSON parsing.
 */
package com.cq.mgs.uiactivity.createorder

import com.cq.mgs.entity.order.PrePayWeChatEntity
import com.google.gson.reflect.TypeToken

internal class PrePayWeChatTypeToken : TypeToken<PrePayWeChatEntity?>() {}
