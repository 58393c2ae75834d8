/*
 * Robolectric tests that drive the order screens against SERVER's shop data and check three rules:
 * which action buttons each order status shows in the order list, how the refund amount follows
 * the chosen quantity, and when a refund or a review is refused. Logging in, opening screens and
 * waiting all use OrderJobsTest's static helpers. SERVER's state is read directly to prove that a
 * refused request left the server's records unchanged.
 */
package com.cq.mgs;

import static com.cq.mgs.OrderJobsTest.confirmDialog;
import static com.cq.mgs.OrderJobsTest.follow;
import static com.cq.mgs.OrderJobsTest.logIn;
import static com.cq.mgs.OrderJobsTest.open;
import static com.cq.mgs.OrderJobsTest.openOrder;
import static com.cq.mgs.OrderJobsTest.order;
import static com.cq.mgs.OrderJobsTest.ordersTab;
import static com.cq.mgs.OrderJobsTest.row;
import static com.cq.mgs.OrderJobsTest.settle;
import static com.cq.mgs.OrderJobsTest.text;
import static com.cq.mgs.StandInShop.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.uiactivity.order.AfterSaleSubmitActivity;
import com.cq.mgs.uiactivity.order.EvaluationReleaseActivity;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The rules the order jobs rest on: the actions each status offers, refund amounts and refusals, reviews. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER loads and initializes the StandInShop class, so its static setup has run
        // before any screen sends a request; a null here fails the test before any screen is
        // opened.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /**
     * The order of these ids fixes each flag's position in the strings shown() builds and matches
     * the column header above the assertions, so reordering them changes every expected string.
     */
    private static final int[] ACTIONS = {R.id.tvOrderPayMoney, R.id.tvOrderCancel, R.id.tvOrderRefund,
            R.id.tvCheckExpressFlow, R.id.tvConfirmReceive, R.id.tvOrderDoComment, R.id.tvOrderDelete, R.id.tvBuyAgain, R.id.moreButton};

    /** Which of ACTIONS the order's row shows, as 0/1 flags. */
    private static String shown(View row) {
        StringBuilder s = new StringBuilder();
        for (int id : ACTIONS) {
            // GONE and INVISIBLE both give 0; every id must exist in the row, or getVisibility
            // throws a NullPointerException.
            s.append(row.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }

    @Test
    public void eachStatusShowsItsOwnActions() throws Exception {
        logIn("13800000002");
        OrderListActivity list = open(OrderListActivity.class, new Intent().putExtra("order_Type_Str", "所有订单"));
        RecyclerView rows = ordersTab(list, "").findViewById(R.id.rvOrders);
        // Rows arrive only after the list's request is answered; waiting for DD2005, the last
        // order asserted, keeps row() from returning null and shown() from failing on it.
        settle(() -> row(rows, R.id.tv_order_number, "DD2005") != null);
        //                pay cancel refund track receive review delete again more
        assertEquals("110000010", shown(row(rows, R.id.tv_order_number, "DD2001")));
        assertEquals("001000010", shown(row(rows, R.id.tv_order_number, "DD2002")));
        assertEquals("001110001", shown(row(rows, R.id.tv_order_number, "DD1007")));
        assertEquals("000000110", shown(row(rows, R.id.tv_order_number, "DD2004")));
        // DD2005 shows refund, track, review and more: positions 2, 3, 5 and 8 of ACTIONS.
        assertEquals("001101001", shown(row(rows, R.id.tv_order_number, "DD2005")));
        // Besides the buttons, the row's status label must read as expected for the unpaid and the
        // cancelled order.
        assertEquals("待付款", text(row(rows, R.id.tv_order_number, "DD2001"), R.id.tv_order_success));
        assertEquals("已取消", text(row(rows, R.id.tv_order_number, "DD2004"), R.id.tv_order_success));
    }

    /** The refund screen for the one-line order DD1009 (10 bags at 28.00, 20.00 off the order). */
    private static AfterSaleSubmitActivity refundScreen() throws Exception {
        logIn("13800000001");
        OrderInfoActivity info = openOrder("DD1009");
        info.findViewById(R.id.tvOrderRefund).performClick();
        // The refund click asks first; confirmDialog accepts, which starts the refund screen, and
        // follow then opens that screen from info.
        confirmDialog();
        AfterSaleSubmitActivity apply = follow(info, AfterSaleSubmitActivity.class);
        RecyclerView goods = apply.findViewById(R.id.re_after_sale);
        // DD1009 has one line, so exactly one row means the goods reply has been shown.
        settle(() -> goods.getAdapter().getItemCount() == 1);
        return apply;
    }

    @Test
    public void theRefundIsWhatWasPaidForTheChosenQuantity() throws Exception {
        AfterSaleSubmitActivity apply = refundScreen();
        View cement = row(apply.findViewById(R.id.re_after_sale), R.id.productNameTV, "P.O 42.5 袋装水泥");
        // Ticking the line selects its full quantity: 10 x 28.00 = 280.00, less the whole 20.00
        // off, gives 260.0.
        cement.findViewById(R.id.productSelectCB).performClick();
        settle(() -> text(apply.getWindow().getDecorView(), R.id.tv_refund_amount).equals("260.0"));
        assertEquals("260.0", text(apply.getWindow().getDecorView(), R.id.tv_refund_amount));
        // One bag fewer: 9 x 28.00 less its share of the 20.00 off.
        cement.findViewById(R.id.reduceTV).performClick();
        // 9 x 28.00 = 252.00; the 20.00 off is shared by quantity, 20.00 x 9/10 = 18.00, and
        // 252.00 - 18.00 = 234.0.
        settle(() -> text(apply.getWindow().getDecorView(), R.id.tv_refund_amount).equals("234.0"));
        assertEquals("234.0", text(apply.getWindow().getDecorView(), R.id.tv_refund_amount));
    }

    @Test
    public void aRefundWithNoReasonChosenIsNotSent() throws Exception {
        AfterSaleSubmitActivity apply = refundScreen();
        row(apply.findViewById(R.id.re_after_sale), R.id.productNameTV, "P.O 42.5 袋装水泥").findViewById(R.id.productSelectCB).performClick();
        settle(() -> !text(apply.getWindow().getDecorView(), R.id.tv_refund_amount).isEmpty());
        apply.findViewById(R.id.refundMoneyLayout).performClick();
        settle(() -> true);
        apply.findViewById(R.id.tv_sure).performClick();
        // The refusal happens on the screen: the toast appears, the screen stays open, and the
        // server's copy of DD1009 still reports status "3".
        settle(() -> "请填写售后原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertEquals("3", order("DD1009").status);
    }

    @Test
    public void aReviewNeedsTextAndStars() throws Exception {
        logIn("13800000001");
        ShopState.OrderLine cement = order("DD1008").lines.get(0);
        EvaluationReleaseActivity review = open(EvaluationReleaseActivity.class, new Intent()
                .putExtra("product_id", cement.productId).putExtra("OrderID", "DD1008").putExtra("FlowNo", cement.flowNo));
        int before = SERVER.state().appraises.size();
        review.findViewById(R.id.imStar5).performClick();
        // Five stars but no text: the submit is refused with a toast.
        review.findViewById(R.id.commonRightTV).performClick();
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());

        // A fresh screen, so the stars clicked above do not carry over; this one has text but no
        // stars.
        EvaluationReleaseActivity noStars = open(EvaluationReleaseActivity.class, new Intent()
                .putExtra("product_id", cement.productId).putExtra("OrderID", "DD1008").putExtra("FlowNo", cement.flowNo));
        ((EditText) noStars.findViewById(R.id.edReason)).setText("不错");
        noStars.findViewById(R.id.commonRightTV).performClick();
        assertEquals("请评论星级", ShadowToast.getTextOfLatestToast());
        settle(() -> true);
        // Neither attempt reached the server: no review was added and the order line is not marked
        // as reviewed.
        assertEquals(before, SERVER.state().appraises.size());
        assertFalse(cement.appraised);
    }
}
