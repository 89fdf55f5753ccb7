/*
 * Stores cookies taken from responses for a URL and loads them again for later requests to that
 * URL.
 */
package app.network2;

import java.util.List;

import kotlin.jvm.JvmField;

/**
 * Cookie の保存、取得を行うリポジトリオブジェクト。
 */
public interface CookieStore {

    /**
     * URL に対するクッキーを読み込む。
     */
    List<Cookie> loadForRequest(HttpUrl url);

    /**
     * URL のレスポンスから得たクッキーを保存する。
     */
    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    @JvmField
    a7.j_2 NO_COOKIES = new a7.j_2();
}
