/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: one answer.
 * Shop endpoints answer in the app's DataEntity wrapper (StatusCode, IsOK, Msg, Data, Token, ...);
 * a refused input is HTTP 200 with IsOK false and the reason in Msg, as the app reads it.
 */
package stubserver;

import com.cq.mgs.entity.DataEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int httpStatus;
    public final String json;

    private Reply(int httpStatus, String json) {
        this.httpStatus = httpStatus;
        this.json = json;
    }

    public static Reply ok(Object data) {
        return entity(200, true, "操作成功", data, null);
    }

    public static Reply ok(Object data, String token) {
        return entity(200, true, "操作成功", data, token);
    }

    public static Reply fail(String msg) {
        return entity(200, false, msg, null, null);
    }

    public static Reply status(int statusCode, String msg) {
        return entity(statusCode, false, msg, null, null);
    }

    /** One page of a list, with the size of the whole list as TotalCount. */
    public static Reply page(Object data, int totalCount) {
        DataEntity<Object> entity = wrap(200, true, "操作成功", data, null);
        entity.setTotalCount(totalCount);
        return new Reply(200, GSON.toJson(entity));
    }

    /** A refusal that still carries data for the app to show. */
    public static Reply refused(int statusCode, String msg, Object data) {
        return entity(statusCode, false, msg, data, null);
    }

    public static Reply raw(int httpStatus, Object body) {
        return new Reply(httpStatus, GSON.toJson(body));
    }

    public static Reply notFound(String path) {
        return new Reply(404, GSON.toJson(wrap(404, false, "接口不存在：" + path, null, null)));
    }

    private static Reply entity(int statusCode, boolean ok, String msg, Object data, String token) {
        return new Reply(200, GSON.toJson(wrap(statusCode, ok, msg, data, token)));
    }

    private static DataEntity<Object> wrap(int statusCode, boolean ok, String msg, Object data, String token) {
        DataEntity<Object> entity = new DataEntity<>();
        entity.setStatusCode(statusCode);
        entity.setOK(ok);
        entity.setMsg(msg);
        entity.setData(data);
        entity.setToken(token);
        return entity;
    }
}
