/*
 * Shows one design case. onCreate copies six string extras from the launching intent into fields,
 * falling back to "0" for the area and to an empty string for the others. setupViews then pushes
 * those fields into the bound layout. The header gets a back button and the case title, and three
 * text views get the community name and the labelled area and house type. An image is loaded from
 * the image URL, and the description is wrapped in an HTML template and rendered in a WebView.
 * setupViews reads the fields, so it must run after onCreate has filled them.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.databinding.WebContentBinding;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.StatusBarUtil;

public final class DesignCaseDetailActivity extends AppCompatActivity {
    private WebContentBinding binding;
    /**
     * These defaults hold only until onCreate overwrites each of them. The area is kept as text
     * and falls back to "0", so the area label shows a number even when no area was sent.
     */
    private String communityName = "";
    private String area = "0";
    private String houseType = "";
    private String describe = "";
    private String imageUrl = "";
    private String title = "";

    private final void setupViews() {
        // The back button and the title view sit inside the included overlay header, so they are
        // found by id rather than through generated binding fields.
        View header = this.binding.overlayView;
        ImageView backView = (ImageView) header.findViewById(ViewIds.ivBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DesignCaseDetailActivity.this.finish();
            }
        });
        header = this.binding.overlayView;
        TextView titleView = (TextView) header.findViewById(ViewIds.tvTitle);
        titleView.setText(this.title);
        TextView textView = this.binding.titleText;
        textView.setText(this.communityName);
        textView = this.binding.actionText;
        // The area label is built from a fixed prefix, the area text and the square-metre sign;
        // for example, an area of "120" shows as 面积：120㎡.
        StringBuilder builder = new StringBuilder();
        builder.append("面积：");
        builder.append(this.area);
        builder.append('\u33a1');
        textView.setText(builder.toString());
        textView = this.binding.subtitleText;
        // The house type uses the same pattern with no unit suffix; an empty houseType leaves only
        // the prefix.
        StringBuilder typeBuilder = new StringBuilder();
        typeBuilder.append("户型：");
        typeBuilder.append(this.houseType);
        textView.setText(typeBuilder.toString());
        // The URL is empty when no case_image extra was sent, and it is passed to GlideUtil as it
        // is.
        String image = this.imageUrl;
        GlideUtil.loadImage(this, image, this.binding.imageView);
        WebView webView = this.binding.contentWebView;
        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode lay the page out at its declared width and zoom it out
        // to fit the screen. Zoom support lets the reader enlarge text and images again.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // The description is placed between the template's header and footer without escaping, so
        // it is rendered as HTML markup. An empty description yields just the template.
        builder = new StringBuilder();
        builder.append(HtmlTemplate.HEADER);
        builder.append(this.describe);
        builder.append(HtmlTemplate.FOOTER);
        String data = builder.toString();
        webView = this.binding.contentWebView;
        String baseUrl = "about:blank";
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The assembled HTML is loaded as UTF-8 text with about:blank as its base URL and a null
        // history URL.
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // text serves as the empty-string default for the later extras and, at the end, holds the
        // title.
        String text = "";

        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns its binding, which is cast to the
        // generated type that setupViews reads.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_design_case_detail);
        this.binding = (WebContentBinding) contentBinding;
        StatusBarUtil.setStatusBar(this);
        // The case_name check only chooses between two branches that otherwise read the same keys
        // with the same defaults. In both branches the community name is either that extra or an
        // empty string.
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String value = extras.getString("case_name");
                if (value != null) {
                    this.communityName = value;
                    // Each extra fetches the intent and its bundle again and falls back on null at
                    // every level. A missing intent, a missing bundle and a missing key therefore
                    // all yield the same default.
                    intent = this.getIntent();
                    if (intent == null) {
                        value = "0";
                    } else {
                        Bundle areaExtras = intent.getExtras();
                        if (areaExtras == null) {
                            value = "0";
                        } else {
                            // The area falls back to "0" rather than to an empty string, and the
                            // chosen value is logged under the tag mCaseArea2.
                            String caseArea = areaExtras.getString("case_area");
                            if (caseArea == null) {
                                caseArea = "0";
                            }

                            value = caseArea;
                        }
                    }

                    this.area = value;
                    Log.d("mCaseArea2", this.area);
                    intent = this.getIntent();
                    if (intent == null) {
                        value = text;
                    } else {
                        extras = intent.getExtras();
                        if (extras == null) {
                            value = text;
                        } else {
                            value = extras.getString("case_type");
                            if (value == null) {
                                value = text;
                            }
                        }
                    }

                    this.houseType = value;
                    intent = this.getIntent();
                    if (intent == null) {
                        value = text;
                    } else {
                        extras = intent.getExtras();
                        if (extras == null) {
                            value = text;
                        } else {
                            value = extras.getString("case_describe");
                            if (value == null) {
                                value = text;
                            }
                        }
                    }

                    this.describe = value;
                    intent = this.getIntent();
                    if (intent == null) {
                        value = text;
                    } else {
                        extras = intent.getExtras();
                        if (extras == null) {
                            value = text;
                        } else {
                            value = extras.getString("case_image");
                            if (value == null) {
                                value = text;
                            }
                        }
                    }

                    this.imageUrl = value;
                    intent = this.getIntent();
                    if (intent != null) {
                        Bundle titleExtras = intent.getExtras();
                        if (titleExtras != null) {
                            // Only the title overwrites text, so it must be read last, after text
                            // has served as the default for the other fields.
                            text = titleExtras.getString("case_title");
                            if (text == null) {
                                text = "";
                            }
                        }
                    }

                    this.title = text;
                    // setupViews runs only after all six fields are set; the return skips the
                    // fallback path below.
                    this.setupViews();
                    return;
                }
            }
        }

        // This path is reached when there is no intent, no extras or no case_name. The community
        // name becomes empty, and the remaining extras are read exactly as in the branch above.
        text = "";
        this.communityName = text;
        String value;
        intent = this.getIntent();
        if (intent == null) {
            value = "0";
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                value = "0";
            } else {
                value = extras.getString("case_area");
                if (value == null) {
                    value = "0";
                }
            }
        }

        this.area = value;
        Log.d("mCaseArea2", this.area);
        intent = this.getIntent();
        if (intent == null) {
            value = text;
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                value = text;
            } else {
                value = extras.getString("case_type");
                if (value == null) {
                    value = text;
                }
            }
        }

        this.houseType = value;
        intent = this.getIntent();
        if (intent == null) {
            value = text;
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                value = text;
            } else {
                value = extras.getString("case_describe");
                if (value == null) {
                    value = text;
                }
            }
        }

        this.describe = value;
        intent = this.getIntent();
        if (intent == null) {
            value = text;
        } else {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                value = text;
            } else {
                value = extras.getString("case_image");
                if (value == null) {
                    value = text;
                }
            }
        }

        this.imageUrl = value;
        intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                text = extras.getString("case_title");
                if (text == null) {
                    text = "";
                }
            }
        }

        this.title = text;
        // As in the first branch, the views are filled only after every field has its final value.
        this.setupViews();
    }
}
