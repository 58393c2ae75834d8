/*
 * Supplies the opening and closing HTML that wrap a fragment for display in a WebView.
 */
package com.cq.mgs.util;

/**
 * 商品详情等 HTML 片段的外壳：宽度适配屏幕，图片不超出屏幕宽度
 */
public final class HtmlTemplate {
    /**
     * Ends inside an open body, so the fragment goes between HEADER and FOOTER.
     */
    public static final String HEADER = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
            + "</head><body>";
    public static final String FOOTER = "</body></html>";

    private HtmlTemplate() {
    }
}
