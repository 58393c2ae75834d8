/*
 * Leaf level of the area tree, with only the inherited value and text.
 */
package com.cq.mgs.entity.address;

public final class DistrictAreaEntity extends BaseAreaBean {
}
