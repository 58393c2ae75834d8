package com.cq.mgs.entity.homepage;

import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.ArrayList;

/**
 * One group of home page products. PrdList starts as an empty list.
 */
public final class HomePageProductWrapEntity {
    private ArrayList<ProductInfoEntity> PrdList = new ArrayList<>();

    public final ArrayList<ProductInfoEntity> getPrdList() {
        return PrdList;
    }
}
