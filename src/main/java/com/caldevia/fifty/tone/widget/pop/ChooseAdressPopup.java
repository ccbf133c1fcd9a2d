/*
 * Shows a bottom sheet with a three-level cascading picker over a tree of GetLevelJsonBean items,
 * with one tab and one list per level. Tapping a row sets that bean's choice flag, loads its
 * children into the next list and moves to the next tab; a third-level tap dismisses the popup and
 * passes the picks from all three levels to the OnclickInterface callback. The selection is held
 * in the beans' own choice flags and in two fields for the current first- and second-level picks,
 * which the third-level handler reads. When an address bean is passed, onCreate rebuilds the tabs
 * and labels from flags already set in the list.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.RecyclerViewOneAdapter;
import com.caldevia.fifty.tone.adapter.RecyclerViewThreeAdapter;
import com.caldevia.fifty.tone.adapter.RecyclerViewTwoAdapter;
import com.caldevia.fifty.tone.model.bean.GetLevelJsonBean;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseAdressPopup extends BottomPopupView {
    private Context context;
    private OnclickInterface onclickInterface;
    /**
     * Level-one pick. It is set by the first list's click handler or by the restore pass, and is
     * passed as the callback's first argument.
     */
    private GetLevelJsonBean.GetLevelJsonItemBean getLevelJsonItemBean;
    /**
     * Level-two pick, read by the third-level handler. A third-level tap therefore depends on a
     * second-level pick made earlier in this popup or restored from flags.
     */
    private GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX childrenBeanX;
    /**
     * Overwritten while third-level flags are cleared or scanned. The callback gets the tapped
     * bean from a local variable, not from this field.
     */
    private GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean childrenBean;
    /**
     * Top-level list for the first tab. Its beans' choice flags are changed in place, so the
     * caller's list keeps the selection after dismiss.
     */
    private ArrayList<GetLevelJsonBean.GetLevelJsonItemBean> getLevelJsonItemBeans;
    /**
     * Only tested for null. A non-null value makes onCreate open on the third tab and restore the
     * labels from the choice flags.
     */
    private UserAddressBean.DataBean dataBean;
    public ChooseAdressPopup(Context context,
                             OnclickInterface onclickInterface,
                             ArrayList<GetLevelJsonBean.GetLevelJsonItemBean> getLevelJsonItemBeans,
                             UserAddressBean.DataBean dataBean) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
        this.getLevelJsonItemBeans = getLevelJsonItemBeans;
        this.dataBean = dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout ll_one = findViewById(R.id.ll_one);
        LinearLayout ll_two = findViewById(R.id.ll_two);
        LinearLayout ll_three = findViewById(R.id.ll_three);
        TextView tv_one = findViewById(R.id.tv_one);
        TextView tv_two = findViewById(R.id.tv_two);
        TextView tv_three = findViewById(R.id.tv_three);
        TextView tv_line_one = findViewById(R.id.tv_line_one);
        TextView tv_two_line = findViewById(R.id.tv_two_line);
        TextView tv_three_line = findViewById(R.id.tv_three_line);
        RecyclerView recyclerView_one = findViewById(R.id.recyclerView_one);
        RecyclerView recyclerView_two = findViewById(R.id.recyclerView_two);
        RecyclerView recyclerView_three = findViewById(R.id.recyclerView_three);
        ImageView iv_close = findViewById(R.id.iv_close);

        // Each tab handler shows only its own list and underline and does not reload data, so a
        // tab shows whatever its adapter last received.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_line_one.setVisibility(View.VISIBLE);
                tv_two_line.setVisibility(View.INVISIBLE);
                tv_three_line.setVisibility(View.INVISIBLE);
                recyclerView_one.setVisibility(View.VISIBLE);
                recyclerView_two.setVisibility(View.GONE);
                recyclerView_three.setVisibility(View.GONE);
            }
        });

        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_line_one.setVisibility(View.INVISIBLE);
                tv_two_line.setVisibility(View.VISIBLE);
                tv_three_line.setVisibility(View.INVISIBLE);
                recyclerView_one.setVisibility(View.GONE);
                recyclerView_two.setVisibility(View.VISIBLE);
                recyclerView_three.setVisibility(View.GONE);
            }
        });

        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_line_one.setVisibility(View.INVISIBLE);
                tv_two_line.setVisibility(View.INVISIBLE);
                tv_three_line.setVisibility(View.VISIBLE);
                recyclerView_one.setVisibility(View.GONE);
                recyclerView_two.setVisibility(View.GONE);
                recyclerView_three.setVisibility(View.VISIBLE);
            }
        });

        // Only the first adapter gets data here. The second and third are filled by the click
        // handlers or by the restore pass below.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView_one.setLayoutManager(manager);
        RecyclerViewOneAdapter recyclerViewOneAdapter = new RecyclerViewOneAdapter(R.layout.item_recycler_one, null);
        recyclerView_one.setAdapter(recyclerViewOneAdapter);
        recyclerViewOneAdapter.setNewData(getLevelJsonItemBeans);

        recyclerView_two.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewTwoAdapter recyclerViewTwoAdapter = new RecyclerViewTwoAdapter(R.layout.item_recycler_one, null);
        recyclerView_two.setAdapter(recyclerViewTwoAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        recyclerView_three.setLayoutManager(manager1);
        RecyclerViewThreeAdapter recyclerViewThreeAdapter = new RecyclerViewThreeAdapter(R.layout.item_recycler_one, null);
        recyclerView_three.setAdapter(recyclerViewThreeAdapter);


        // First-level pick: clear every flag, flag the tapped row and redraw, so only one row
        // shows as chosen.
        recyclerViewOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetLevelJsonBean.GetLevelJsonItemBean> data = recyclerViewOneAdapter.getData();
                for (int j = 0; j < data.size(); j++) {

                    data.get(j).setChoice(false);
                }

                getLevelJsonItemBean = data.get(position);
                getLevelJsonItemBean.setChoice(true);
                recyclerViewOneAdapter.notifyDataSetChanged();

                // Loads the picked item's children into the second list before switching to the
                // second tab.
                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> children2 = getLevelJsonItemBean.getChildren();
                recyclerViewTwoAdapter.setNewData(children2);

                recyclerView_one.setVisibility(View.GONE);
                recyclerView_two.setVisibility(View.VISIBLE);
                recyclerView_three.setVisibility(View.GONE);

                tv_line_one.setVisibility(View.INVISIBLE);
                tv_two_line.setVisibility(View.VISIBLE);
                tv_three_line.setVisibility(View.INVISIBLE);
                // Tab labels are cut to five characters plus an ellipsis: a seven-character name
                // "ABCDEFG" shows as "ABCDE...", a five-character name is kept as is, and a null
                // name leaves the old label.
                String name = getLevelJsonItemBean.getName();
                if (name != null) {
                    if (name.length() > 5) {
                        name = name.substring(0, 5) + "...";
                    }
                    tv_one.setText(name);
                }
                // A new first-level pick invalidates any earlier second-level pick, so the second
                // label goes back to the prompt text.
                tv_two.setText("请选择");

                // The newly loaded children can still carry a flag from an earlier visit, so their
                // flags are cleared and no second-level row starts out chosen.
                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> data2 = recyclerViewTwoAdapter.getData();
                for (int j = 0; j < data2.size(); j++) {
                    data2.get(j).setChoice(false);
                }
                recyclerViewTwoAdapter.notifyDataSetChanged();

                // The third tab stays hidden until a second-level item is chosen.
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.VISIBLE);
                ll_three.setVisibility(View.GONE);
            }
        });


        // Second-level pick uses the same pattern one level down: it fills the third list, resets
        // the third label and shows all three tabs.
        recyclerViewTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> data =
                        recyclerViewTwoAdapter.getData();

                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setChoice(false);
                }

                childrenBeanX = (GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX) data.get(position);
                childrenBeanX.setChoice(true);
                recyclerViewTwoAdapter.notifyDataSetChanged();

                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> children3 = childrenBeanX.getChildren();
                recyclerViewThreeAdapter.setNewData(children3);

                recyclerView_one.setVisibility(View.GONE);
                recyclerView_two.setVisibility(View.GONE);
                recyclerView_three.setVisibility(View.VISIBLE);

                tv_line_one.setVisibility(View.INVISIBLE);
                tv_two_line.setVisibility(View.INVISIBLE);
                tv_three_line.setVisibility(View.VISIBLE);
                String name = childrenBeanX.getName();
                if (name != null) {
                    if (name.length() > 5) {
                        name = name.substring(0, 5) + "...";
                    }
                    tv_two.setText(name);
                }
                tv_three.setText("请选择");
                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> data3 =
                        recyclerViewThreeAdapter.getData();
                for (int j = 0; j < data3.size(); j++) {
                    data3.get(j).setChoice(false);
                }
                recyclerViewThreeAdapter.notifyDataSetChanged();

                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.VISIBLE);
                ll_three.setVisibility(View.VISIBLE);

            }
        });

        // A third-level pick ends the flow.
        recyclerViewThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> data =
                        recyclerViewThreeAdapter.getData();

                for (int j = 0; j < data.size(); j++) {
                    childrenBean = data.get(j);
                    childrenBean.setChoice(false);
                }

                GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean bean = (GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean) data.get(position);

                bean.setChoice(true);
                recyclerViewThreeAdapter.notifyDataSetChanged();

                recyclerView_one.setVisibility(View.GONE);
                recyclerView_two.setVisibility(View.GONE);
                recyclerView_three.setVisibility(View.VISIBLE);

                tv_line_one.setVisibility(View.INVISIBLE);
                tv_two_line.setVisibility(View.INVISIBLE);
                tv_three_line.setVisibility(View.VISIBLE);

                // Dismisses before calling back. The first two arguments are the fields set by
                // earlier picks or by the restore pass, and the third is the tapped row.
                dismiss();
                onclickInterface.onClick(getLevelJsonItemBean, childrenBeanX, bean);
            }
        });

        // Restore pass: opens on the third tab and walks the flags level by level, filling the
        // second and third lists and the three labels from the flagged items.
        if (dataBean != null) {
            tv_line_one.setVisibility(View.GONE);
            tv_two_line.setVisibility(View.GONE);
            tv_three_line.setVisibility(View.VISIBLE);
            ll_one.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.VISIBLE);
            ll_three.setVisibility(View.VISIBLE);

            recyclerView_one.setVisibility(View.GONE);
            recyclerView_two.setVisibility(View.GONE);
            recyclerView_three.setVisibility(View.VISIBLE);
            recyclerViewOneAdapter.setNewData(getLevelJsonItemBeans);

            // These loops do not stop at the first flagged item, so if several items are flagged,
            // the children and label of the last one are kept.
            for (int i = 0; i < getLevelJsonItemBeans.size(); i++) {
                GetLevelJsonBean.GetLevelJsonItemBean itemBean = getLevelJsonItemBeans.get(i);
                if (itemBean.isChoice()) {
                    getLevelJsonItemBean = itemBean;
                    String name = getLevelJsonItemBean.getName();
                    if (name != null) {
                        if (name.length() > 5) {
                            name = name.substring(0, 5) + "...";
                        }
                        tv_one.setText(name);
                    }

                    List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> children2 = getLevelJsonItemBean.getChildren();
                    recyclerViewTwoAdapter.setNewData(children2);
                    // With a null child list the deeper levels are skipped, and the second and
                    // third labels keep their layout text.
                    if (children2 != null) {
                        for (int j = 0; j < children2.size(); j++) {
                            GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX childBean = children2.get(j);
                            if (childBean.isChoice()) {
                                childrenBeanX = childBean;
                                List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> children3 = childrenBeanX.getChildren();
                                recyclerViewThreeAdapter.setNewData(children3);
                                String name1 = childrenBeanX.getName();
                                if (name1 != null) {
                                    if (name1.length() > 5) {
                                        name1 = name1.substring(0, 5) + "...";
                                    }
                                    tv_two.setText(name1);
                                }

                                if (children3 != null) {
                                    for (int l = 0; l < children3.size(); l++) {
                                        childrenBean = children3.get(l);
                                        if (childrenBean.isChoice()) {
                                            String name2 = childrenBean.getName();
                                            if (name2 != null) {
                                                if (name2.length() > 5) {
                                                    name2 = name2.substring(0, 5) + "...";
                                                }
                                                tv_three.setText(name2);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // Closing does not call back, but any flags set by taps made so far stay on the beans.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * Receives the level-one, level-two and level-three picks in that order after a third-level
     * tap.
     */
    public interface OnclickInterface {
        void onClick(GetLevelJsonBean.GetLevelJsonItemBean getLevelJsonItemBean,
                     GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX childrenBeanX,
                     GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean childrenBean);
    }
}
