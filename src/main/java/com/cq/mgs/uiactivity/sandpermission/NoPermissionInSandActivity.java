/*
 * Screen that lists images from the presenter, then offers either a login button or a button that
 * opens a call prompt. The presenter drives it through ResultView. showList fills the shared
 * images list, reveals the container and picks the button. showSuccess opens the search results
 * and closes this screen. showError only hides the loader and logs.
 */
package com.cq.mgs.uiactivity.sandpermission;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.contract.ListPresenter;
import com.cq.mgs.base.contract.ResultView;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.sandpermission.adapter.NoPermissionImagesAdapter;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the image list on every resume. Once images arrive it shows the login or call button,
 * depending on whether the session has a login token.
 */
public final class NoPermissionInSandActivity extends BaseMvpActivity<ListPresenter> implements ResultView {

    private NoPermissionImagesAdapter adapter;
    /**
     * The adapter holds this same list, and showList changes it in place. Reassigning the field
     * would cut the adapter off from later updates.
     */
    private ArrayList<String> images = new ArrayList<>();


    private void initViews(){

        TextView titleTV = findViewById(ViewIds.commonTitleTV);
        titleTV.setText("示例建材");

        LinearLayout backLL = findViewById(ViewIds.commonBackLL);
        backLL.setOnClickListener((View view) -> finish());

        Button needLoginBtn = findViewById(ViewIds.needLoginBtn);
        // Both buttons get their listeners here. Which one is visible is decided only in
        // updateButtons, after the list has arrived.
        needLoginBtn.setOnClickListener((View v) -> {
            startActivity(new Intent(this, LoginActivity.class));
        });

        Button iWantBtn = findViewById(ViewIds.iWantBtn);
        iWantBtn.setOnClickListener((View v) -> {
            // The positive action closes the dialog before showing the dial prompt. The negative
            // action gets no handler.
            DialogUtil.showCustomDialog(this, "提示", "如有购买砂石需求，请联系\n400 000 0000", "呼叫", "取消", (DialogInterface dialog, int which)-> {
                dialog.dismiss();
                DialogUtil.showDialPrompt(this, "4000000000");
            }, null);
        });


        // 图片列表
        adapter = new NoPermissionImagesAdapter(this, images, null);
        RecyclerView imagesRV = findViewById(ViewIds.noPermissionImagesRV);
        imagesRV.setLayoutManager(new LinearLayoutManager(this));
        imagesRV.setAdapter(adapter);
    }

    /**
     * true shows only the login button and false shows only the call button, so exactly one of the
     * two is visible afterwards.
     */
    private void updateButtons(boolean needLogin){
        if (needLogin){// 需要登录
            Button needLoginBtn = findViewById(ViewIds.needLoginBtn);
            needLoginBtn.setVisibility(View.VISIBLE);
            Button iWantBtn = findViewById(ViewIds.iWantBtn);
            iWantBtn.setVisibility(View.GONE);

        }else{ // 不需要登录
            Button needLoginBtn = findViewById(ViewIds.needLoginBtn);
            needLoginBtn.setVisibility(View.GONE);
            Button iWantBtn = findViewById(ViewIds.iWantBtn);
            iWantBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_permission_in_sand);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading2();
        // Because the list reloads on every resume, coming back from login runs showList again and
        // switches from the login button to the call button.
        presenter.loadList();
    }

    @Override
    public void showSuccess() {
        dismissLoading();
        // The screen finishes after starting the search results, so pressing back does not return
        // here.
        startActivity(new Intent(this, SandSearchResultActivity.class));
        finish();
    }

    @Override
    public void showList(List<String> images) {
        // A null list goes through showError, which hides the loader. The list, the container and
        // the buttons keep their previous state.
        if (images == null){
            showError("error! images == null");
            return;
        }

        dismissLoading();
        // Clearing and refilling the shared list, then notifying, replaces all rows in one step.
        // Calling notifyDataSetChanged is required because the adapter sees the same list object.
        this.images.clear();
        this.images.addAll(images);
        this.adapter.notifyDataSetChanged();

        LinearLayout containerLL = findViewById(ViewIds.containerLL);
        containerLL.setVisibility(View.VISIBLE);

        // An empty login token is taken to mean not logged in.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0)
        updateButtons(true);
        else updateButtons(false);
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        logError(errorMsg);
    }

    @Override
    protected ListPresenter createPresenter() {
        return new ListPresenter(this);
    }
}
