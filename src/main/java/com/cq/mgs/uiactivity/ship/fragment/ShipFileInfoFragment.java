/*
 * Shows a ship's images of one file type in a three-column grid, acting as the view side of an
 * image presenter. initView reads the type (default 1) and ship number from the fragment
 * arguments, asks the presenter for images, then builds the adapter. The presenter answers through
 * showImages or showError. Without arguments no query is made and no adapter is attached.
 */
package com.cq.mgs.uiactivity.ship.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.h.ship.image.ShipImagePresenter;
import com.cq.mgs.h.ship.image.ShipImageView;
import com.cq.mgs.entity.ship.ShipDateImg;
import com.cq.mgs.uiactivity.ship.adapter.ShipFileInfoAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShipFileInfoFragment extends BaseMvpFragment<ShipImagePresenter> implements ShipImageView {
    @BindView(R.id.reShipFileInfo) SwipeMenuRecyclerView reShipFileInfo;
    private List<ShipDateImg> shipDateImgs=new ArrayList<>();
    private ShipFileInfoAdapter adapter=null;
    private int fileType = 1;
    private String shipNo =null;

    private void initRecyclerView(){
        // The adapter receives the file type read from the arguments, so this must run after
        // fileType has been set.
        adapter=new ShipFileInfoAdapter(getActivity(),fileType);
        reShipFileInfo.setLayoutManager(new GridLayoutManager(getActivity(),3));
        reShipFileInfo.setAdapter(adapter);
    }



    @Override
    public void showError(String errorMsg) {
        showTip(errorMsg);
    }

    @Override
    public void showImages(List<ShipDateImg> shipDateImgs) {
        if (shipDateImgs.size()>0){
            this.shipDateImgs=shipDateImgs;
            if (adapter!=null){
                adapter.setData(shipDateImgs);
            }
        }
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.fragment_ship_file_info;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            fileType=bundle.getInt("shipFileInfo",1);
            shipNo=bundle.getString("shipNo");
            // The adapter is created after the query is started; showImages checks for a null
            // adapter to cover a result that arrives before then.
            presenter.queryImages(fileType,shipNo);
            initRecyclerView();
        }
    }

    @Override
    protected ShipImagePresenter createPresenter() {
        return new ShipImagePresenter(this);
    }
}
