/*
 * Draws one cupboard's boxes as coloured buttons, arranged by group, and shows totals for each box
 * state. initView reads the extras, sizes the boxes from the screen in calculateW_h, and asks the
 * presenter for box groups by cupboardCode. boxResultSuccess rebuilds the grid through buildData.
 * In buildData, setBgColor colours each button, tallies it in one of four counter fields and wires
 * a tap to a remote open request. The reload button zeroes those counters before asking again,
 * because setBgColor only ever adds to them.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardZhiNengGuiBean;
import com.zaldelor.steward.pesenter.takeSend.CupboardZhiNengGuiPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.view.CupboardZhiNengGuiView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

public class CupboardZhiNengGuiActivity extends MvpActivity<CupboardZhiNengGuiPresenter> implements CupboardZhiNengGuiView {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.zhineng_ll_parent)
    LinearLayout zhinengLlParent;
    @BindView(R.id.zhienng_updateTime)
    TextView zhienngUpdateTime;
    @BindView(R.id.zhienng_kongxiang)
    TextView zhienngKongxiang;
    @BindView(R.id.zhienng_take)
    TextView zhienngTake;
    @BindView(R.id.zhienng_send)
    TextView zhienngSend;
    @BindView(R.id.zhienng_error)
    TextView zhienngError;
    @BindView(R.id.zhienng_load)
    StateButton zhienngLoad;
    /**
     * Gap between boxes in dp; it is used both as the right and bottom margin and in the size
     * arithmetic of calculateW_h.
     */
    private int jianGeWight = 7;

    /**
     * Pixel sizes set once by calculateW_h. k_h_width with h_h_higth sizes boxes stacked in a
     * vertical column, and k_v_width with h_v_higth sizes boxes placed side by side.
     */
    private int k_h_width, k_v_width;
    private int h_h_higth, h_v_higth;

    private String cupboardCode;
    private String cupboardId;

    public static Intent newIntent(Context context, String cupboardId, String cupboardCode, String cupboardName) {
        Intent intent = new Intent(context, CupboardZhiNengGuiActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        intent.putExtra("cupboardName", cupboardName);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_zhinenggui_layout;
    }

    @Override
    protected CupboardZhiNengGuiPresenter createPresenter() {
        return new CupboardZhiNengGuiPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        viewTitleBar.setTitleText(CheckUtils.isEmptyString(getIntent().getStringExtra("cupboardName")));
        viewTitleBar.setBackOnText(this, "");

        // Box sizes must be ready before any result reaches buildData, which reads them for every
        // button.
        calculateW_h();

        mvpPresenter.boxGroup(cupboardCode);
    }

    @Override
    public void boxResultSuccess(List<CupboardZhiNengGuiBean> model) {
        // A null or empty result leaves the previous grid, counts and update time on screen.
        if (null != model && model.size() > 0) {
            buildData(model);

            // The counts shown here were accumulated by setBgColor during the buildData call just
            // above.
            zhienngUpdateTime.setText("更新于 " + MyDateUtils.getDateTime());
            zhienngKongxiang.setText(empty_count + "");
            zhienngTake.setText(take_count + "");
            zhienngSend.setText(send_count + "");
            zhienngError.setText(error_count + "");

        }
    }


    /**
     * Each group becomes a vertical container holding two inner containers: a first block of up to
     * 4 or 3 boxes, then every remaining box. Example: 6 boxes with the first of type 1 put boxes
     * 0–3 in a vertical block, and the type of box 4 decides how boxes 4–5 are laid out. For 2
     * boxes whose first is not type 1, both go in the first block and the second container is
     * added empty.
     */
    private void buildData(List<CupboardZhiNengGuiBean> datas) {

        // An exception is only printed, and the groups not yet processed are skipped, so the grid
        // can be left partly built.
        try {

            // Clearing first keeps a reload from stacking a second copy of every group.
            zhinengLlParent.removeAllViews();

            for (CupboardZhiNengGuiBean zhiNengGuiBean : datas) {

                LinearLayout itemLlVertical = (LinearLayout) inflaterView(R.layout.item_zhinenggui_vertical);


                LinearLayout itemLlOneAdd = (LinearLayout) inflaterView(R.layout.item_zhinenggui_add);
                LinearLayout itemLlTwoAdd = (LinearLayout) inflaterView(R.layout.item_zhinenggui_add);


                // A group with no boxes has nothing to draw.
                if (zhiNengGuiBean.getBoxList().isEmpty()) {
                    continue;
                }

                // A group whose first box has type 1 is stacked vertically and holds 4 boxes, otherwise 3 side by side
                boolean isOneVertical = 1 == zhiNengGuiBean.getBoxList().get(0).getType();
                int oneCount = Math.min(isOneVertical ? 4 : 3, zhiNengGuiBean.getBoxList().size());


                // The first column takes 4 boxes when vertical, otherwise 3, or fewer when the
                // group holds fewer.
                for (CupboardZhiNengGuiBean.BoxBean boxBean : zhiNengGuiBean.getBoxList().subList(0, oneCount)) {

                    itemLlOneAdd.setOrientation(isOneVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

                    StateButton itemTV = (StateButton) inflaterView(R.layout.item_zhinenggui_tv);

                    itemTV.setText(boxBean.getCode());

                    LinearLayout.LayoutParams layoutParams = isOneVertical ? new LinearLayout.LayoutParams(k_h_width, h_h_higth) : new LinearLayout.LayoutParams(k_v_width, h_v_higth);
                    // Only right and bottom margins are set, so the gap appears between neighbours
                    // and after the last box.
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(jianGeWight), DensityUtils.dip2px(jianGeWight));
                    itemTV.setLayoutParams(layoutParams);

                    // Besides colouring, this call counts the box and sets its tap action.
                    setBgColor(boxBean.getStatus(), boxBean.getBizStatus(), itemTV, boxBean.getCode());

                    itemLlOneAdd.addView(itemTV);

                }
                itemLlVertical.addView(itemLlOneAdd);


                // The second column's orientation comes from the first box after the first column.
                // The column stays empty when no boxes are left.
                boolean isTwoVertical = oneCount < zhiNengGuiBean.getBoxList().size() && 1 == zhiNengGuiBean.getBoxList().get(oneCount).getType();


                // The range is empty when the first block took every box, so this loop then adds
                // nothing.
                for (CupboardZhiNengGuiBean.BoxBean boxBean : zhiNengGuiBean.getBoxList().subList(oneCount, zhiNengGuiBean.getBoxList().size())) {

                    itemLlTwoAdd.setOrientation(isTwoVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

                    StateButton itemTV = (StateButton) inflaterView(R.layout.item_zhinenggui_tv);

                    itemTV.setText(boxBean.getCode());

                    LinearLayout.LayoutParams layoutParams = isTwoVertical ? new LinearLayout.LayoutParams(k_h_width, h_h_higth) : new LinearLayout.LayoutParams(k_v_width, h_v_higth);
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(jianGeWight), DensityUtils.dip2px(jianGeWight));
                    itemTV.setLayoutParams(layoutParams);


                    setBgColor(boxBean.getStatus(), boxBean.getBizStatus(), itemTV, boxBean.getCode());

                    itemLlTwoAdd.addView(itemTV);

                }

                itemLlVertical.addView(itemLlTwoAdd);

                zhinengLlParent.addView(itemLlVertical);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * With a null root, the item layout's own layout_ attributes are not applied, which is why
     * buildData sets LayoutParams on each button itself.
     */
    private View inflaterView(int resource) {
        return LayoutInflater.from(this).inflate(resource, null, false);
    }


    /**
     * Running totals that setBgColor adds to on every build; only onViewClicked resets them.
     */
    private int empty_count, take_count, send_count, error_count;

    /**
     * status 0 wins over biz_status, so a box with status 0 is always red and counted as an error.
     * Otherwise biz_status 0, 1 and 2 select green, the orange-named colour and the blue-named
     * colour. Any other value keeps the default background and is not counted. Every box gets the
     * open-on-tap listener, whatever its state.
     */
    private void setBgColor(int status, int biz_status, StateButton stateButton, String boxCode) {
        if (status == 0) {
            stateButton.setNormalBackgroundColor(getColors(R.color.red));
            stateButton.setPressedBackgroundColor(getColors(R.color.un_red));
            error_count++;
        } else if (biz_status == 0) {
            empty_count++;
            stateButton.setNormalBackgroundColor(getColors(R.color.green));
            stateButton.setPressedBackgroundColor(getColors(R.color.un_green));
        } else if (1 == biz_status) {
            take_count++;
            stateButton.setNormalBackgroundColor(getColors(R.color.guizi_cheng));
            stateButton.setPressedBackgroundColor(getColors(R.color.guizi_un_cheng));
        } else if (2 == biz_status) {
            send_count++;
            stateButton.setNormalBackgroundColor(getColors(R.color.guizi_blue));
            stateButton.setPressedBackgroundColor(getColors(R.color.guizi_un_blue));
        }


        stateButton.setOnClickListener(v -> {
            mvpPresenter.remoteOpen(cupboardCode, boxCode);

        });
    }

    /**
     * Example: with a 1080 px shorter side and dip2px giving 111 for 37, 42 for 14 and 63 for 21,
     * this yields k_h_width 484, k_v_width 147, h_v_higth 484 and h_h_higth 105. Integer division
     * drops the remainders.
     */
    private void calculateW_h() {
        int screenW = DensityUtils.getScreenW();
        int screenH = DensityUtils.getScreenH();

        // Using the shorter side keeps box sizes the same in portrait and landscape.
        int jiSuanValue = screenW < screenH ? screenW : screenH;
        k_h_width = (jiSuanValue - DensityUtils.dip2px(jianGeWight + 30)) / 2;
        k_v_width = (k_h_width - DensityUtils.dip2px(jianGeWight * 2)) / 3;
        h_v_higth = k_h_width;
        h_h_higth = (h_v_higth - DensityUtils.dip2px(jianGeWight * 3)) / 4;
    }


    @OnClick(R.id.zhienng_load)
    public void onViewClicked() {
        // Without this reset the next build would add on top of the previous totals and double
        // them.
        empty_count = 0;
        take_count = 0;
        send_count = 0;
        error_count = 0;

        mvpPresenter.boxGroup(cupboardCode);
    }
}
