/*
 * Side drawer for narrowing a teacher search by one type and two groups of tags. The selection is
 * kept in the check flags of the bean lists handed to the constructor, so the caller's objects
 * change as the user clicks. The constructor seeds those flags from earlier ids, and onCreate
 * builds three three-column grids plus a footer count. Most clicks call getFineTeacher, which
 * posts the current filter and redraws the count. Reset and submit both pass a type id and two tag
 * id lists to OnclickInterface, and only submit closes the drawer.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.TeacherSearchEmtyAdapter;
import com.caldevia.JapanVillage.adapter.TeacherSearchOneAdapter;
import com.caldevia.JapanVillage.adapter.TeacherSearchThreeAdapter;
import com.caldevia.JapanVillage.adapter.TeacherSearchTwoAdapter;
import com.caldevia.JapanVillage.bean.PostTeacherParameterPopBean;
import com.caldevia.JapanVillage.bean.TeacherSearchBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BabushkaText;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherSearchPopup extends DrawerPopupView {

    /**
     * Ids of the checked teaching and personal tags. getFineTeacher and the reset and submit
     * handlers each replace these with new lists. Entry 0 of each tag list is left out, so
     * checking only entry 0 gives empty lists.
     */
    List<Integer> TeachTagIds;
    List<Integer> PersonalTagIds;

    private LinearLayout main_linear;
    private List<TeacherSearchBean.DataBean.TeacherTypesBean> teacherTypes;
    private List<TeacherSearchBean.DataBean.TeachTagsBean> teachTags;
    private List<TeacherSearchBean.DataBean.PersonalTagsBean> personalTags;
    private Context context;
    private OnclickInterface onclickInterface;
    private View headerView;
    private int windowWidth;
    private BabushkaText bt_text;

    /**
     * Type id sent with every count request. It starts at -1 and is overwritten by the
     * constructor, by a type click or by reset. Nothing checks it against the type list, so an id
     * that matches no entry leaves no type checked.
     */
    private int teacherTypeID = -1;

    /**
     * Writes check flags straight into the given beans and keeps the same list objects. For types,
     * only entries whose id equals teacherTypeID are checked. For teaching tags, every flag is
     * cleared and then entries whose id is in teacherTagIds are checked. An empty id list checks
     * entry 0 instead, and a null one leaves every tag unchecked. Example: tags with ids [10,5,7]
     * and teacherTagIds [7] end as [false,false,true]; with [] they end as [true,false,false].
     */
    public TeacherSearchPopup(Context context, List<TeacherSearchBean.DataBean.TeacherTypesBean> teacherTypes, List<TeacherSearchBean.DataBean.TeachTagsBean> teachTags, List<TeacherSearchBean.DataBean.PersonalTagsBean> personalTags, int windowWidth, int teacherTypeID, List<Integer> teacherTagIds, List<Integer> personalTagIds, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
        this.windowWidth = windowWidth;
        this.teacherTypeID = teacherTypeID;


        if (teacherTypes != null && teacherTypes.size() > 0) {
            for (int i = 0; i < teacherTypes.size(); i++) {
                if (teacherTypes.get(i).getId() == teacherTypeID) {
                    teacherTypes.get(i).setCheck(true);
                } else {
                    teacherTypes.get(i).setCheck(false);
                }
            }
        }
        this.teacherTypes = teacherTypes;

        if (teachTags != null && teachTags.size() > 0) {
            for (int i = 0; i < teachTags.size(); i++) {
                teachTags.get(i).setCheck(false);
            }
            if (teacherTagIds != null) {
                if (teacherTagIds.size() > 0) {
                    for (int i = 0; i < teacherTagIds.size(); i++) {
                        Integer integer = teacherTagIds.get(i);
                        for (int j = 0; j < teachTags.size(); j++) {
                            if (teachTags.get(j).getId() == integer) {
                                teachTags.get(j).setCheck(true);
                            }
                        }
                    }
                } else {
                    teachTags.get(0).setCheck(true);
                }
            }
        }
        this.teachTags = teachTags;

        // Personal tags follow the same rules as the teaching tags, using personalTagIds.
        if (personalTags != null && personalTags.size() > 0) {
            for (int i = 0; i < personalTags.size(); i++) {
                personalTags.get(i).setCheck(false);
            }
            if (personalTagIds != null) {
                if (personalTagIds.size() > 0) {
                    for (int i = 0; i < personalTagIds.size(); i++) {
                        Integer integer = personalTagIds.get(i);
                        for (int j = 0; j < personalTags.size(); j++) {
                            if (personalTags.get(j).getId() == integer) {
                                personalTags.get(j).setCheck(true);
                            }
                        }
                    }
                } else {
                    personalTags.get(0).setCheck(true);
                }
            }
        }
        this.personalTags = personalTags;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_teacher_search;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Drawer width is 85% of the width passed in, so 1080 px gives 918 px. The int cast drops
        // any fraction.
        main_linear = (LinearLayout) findViewById(R.id.main_linear);
        ViewGroup.LayoutParams layoutParams = main_linear.getLayoutParams();
        layoutParams.width = (int) (windowWidth * 0.85F);
        main_linear.setLayoutParams(layoutParams);

        headerView = View.inflate(context, R.layout.header_teacher_search, null);

        View footerView = View.inflate(context, R.layout.footer_teacher_search, null);
        bt_text = footerView.findViewById(R.id.bt_text);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The outer list is given null data and has no rows of its own. It only scrolls the
        // header, which holds the three grids, and the footer, which holds the count text, so all
        // three grids scroll as one.
        TeacherSearchEmtyAdapter teacherSearchEmtyAdapter = new TeacherSearchEmtyAdapter(R.layout.item_empty, null, context);
        recyclerView.setAdapter(teacherSearchEmtyAdapter);
        teacherSearchEmtyAdapter.addHeaderView(headerView);
        teacherSearchEmtyAdapter.addFooterView(footerView);

        // Each grid adapter is built on the caller's bean list, so flag changes made in the click
        // handlers appear once notifyDataSetChanged runs.
        RecyclerView rv_one = (RecyclerView) headerView.findViewById(R.id.pts_teacher_type);
        rv_one.setLayoutManager(new GridLayoutManager(context, 3));
        TeacherSearchOneAdapter teacherSearchOneAdapter = new TeacherSearchOneAdapter(R.layout.item_teacher_search, teacherTypes, context);
        rv_one.setAdapter(teacherSearchOneAdapter);
        rv_one.setEnabled(false);
        teacherSearchOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types are single choice: the clicked id becomes teacherTypeID and only entries
                // with that id stay checked. The count is refreshed from inside the loop when the
                // matching entry is found. Clicking the type that is already checked keeps it
                // checked.
                TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean = teacherSearchOneAdapter.getData().get(position);
                teacherTypeID = teacherTypesBean.getId();

                for (int i = 0; i < TeacherSearchPopup.this.teacherTypes.size(); i++) {
                    TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean2 = TeacherSearchPopup.this.teacherTypes.get(i);
                    if (teacherTypesBean2.getId() == teacherTypeID) {
                        teacherTypesBean2.setCheck(true);
                        getFineTeacher();
                    } else {
                        teacherTypesBean2.setCheck(false);
                    }
                }
                teacherSearchOneAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rv_two = (RecyclerView) headerView.findViewById(R.id.pts_teacher_label);
        rv_two.setLayoutManager(new GridLayoutManager(context, 3));
        TeacherSearchTwoAdapter teacherSearchTwoAdapter = new TeacherSearchTwoAdapter(R.layout.item_teacher_search, teachTags, context);
        rv_two.setAdapter(teacherSearchTwoAdapter);
        rv_two.setEnabled(false);
        teacherSearchTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teacherSearchTwoAdapter.getData().get(position);
                boolean isCheck = teachTagsBean.isCheck();
                int id = teachTagsBean.getId();
                // Entry 0 is exclusive: checking it unchecks every tag with a different id, and
                // unchecking it can leave nothing checked. Any other entry toggles, and checking
                // one unchecks entry 0. Example: with 2 unchecked and 3 checked, clicking 0 leaves
                // only 0 checked. Clicking 2 after that leaves only 2 checked.
                if (position == 0) {
                    if (isCheck) {
                        teachTagsBean.setCheck(false);
                    } else {
                        teachTagsBean.setCheck(true);
                        for (int i = 0; i < teachTags.size(); i++) {
                            TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean2 = teachTags.get(i);
                            if (teachTagsBean2.getId() != id) {
                                teachTagsBean2.setCheck(false);
                            }
                        }
                    }
                } else {
                    if (isCheck) {
                        teachTagsBean.setCheck(false);

                    } else {
                        teachTagsBean.setCheck(true);

                        if (position != 0) {
                            TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean1 = teacherSearchTwoAdapter.getData().get(0);
                            teachTagsBean1.setCheck(false);
                        }
                    }
                }
                // The count is refreshed after every tag click, including one that leaves no tag
                // checked. That case sends empty id lists, the same as having only entry 0
                // checked.
                teacherSearchTwoAdapter.notifyDataSetChanged();
                getFineTeacher();
            }
        });

        RecyclerView rv_three = (RecyclerView) headerView.findViewById(R.id.pts_personality_label);
        rv_three.setLayoutManager(new GridLayoutManager(context, 3));
        TeacherSearchThreeAdapter teacherSearchThreeAdapter = new TeacherSearchThreeAdapter(R.layout.item_teacher_search, personalTags, context);
        rv_three.setAdapter(teacherSearchThreeAdapter);
        rv_three.setEnabled(false);
        teacherSearchThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = teacherSearchThreeAdapter.getData().get(position);
                boolean isCheck = personalTagsBean.isCheck();
                int id = personalTagsBean.getId();
                // Same exclusive entry 0 and toggle rules as the teaching tag grid.
                if (position == 0) {
                    if (isCheck) {
                        personalTagsBean.setCheck(false);
                    } else {
                        personalTagsBean.setCheck(true);
                        for (int i = 0; i < personalTags.size(); i++) {
                            TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean2 = personalTags.get(i);
                            if (personalTagsBean2.getId() != id) {
                                personalTagsBean2.setCheck(false);
                            }
                        }
                    }
                } else {
                    if (isCheck) {
                        personalTagsBean.setCheck(false);

                    } else {
                        personalTagsBean.setCheck(true);

                        if (position != 0) {
                            TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean1 = teacherSearchThreeAdapter.getData().get(0);
                            personalTagsBean1.setCheck(false);
                        }
                    }
                }
                teacherSearchThreeAdapter.notifyDataSetChanged();
                getFineTeacher();
            }
        });

        TextView pts_reset = (TextView) findViewById(R.id.pts_reset);
        TextView pts_submit = (TextView) findViewById(R.id.pts_submit);

        pts_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset checks only entry 0 of each of the three lists, so the two tag id lists
                // built next always come out empty.
                if (teacherTypes.size() > 0) {
                    for (int i = 0; i < teacherTypes.size(); i++) {
                        TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean = teacherTypes.get(i);
                        teacherTypesBean.setCheck(false);
                    }
                    TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean = teacherTypes.get(0);
                    teacherTypesBean.setCheck(true);
                    teacherSearchOneAdapter.notifyDataSetChanged();
                }

                if (teachTags.size() > 0) {
                    for (int i = 0; i < teachTags.size(); i++) {
                        TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teachTags.get(i);
                        teachTagsBean.setCheck(false);
                    }
                    TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teachTags.get(0);
                    teachTagsBean.setCheck(true);
                    teacherSearchTwoAdapter.notifyDataSetChanged();
                }

                if (personalTags.size() > 0) {
                    for (int i = 0; i < personalTags.size(); i++) {
                        TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = personalTags.get(i);
                        personalTagsBean.setCheck(false);
                    }
                    TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = personalTags.get(0);
                    personalTagsBean.setCheck(true);
                    teacherSearchThreeAdapter.notifyDataSetChanged();
                }

                TeachTagIds = new ArrayList<>();
                for (int j = 0; j < teachTags.size(); j++) {
                    TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teachTags.get(j);
                    if (teachTagsBean.isCheck()) {
                        if (j != 0) {
                            TeachTagIds.add(teachTagsBean.getId());
                        }
                    }
                }
                PersonalTagIds = new ArrayList<>();
                for (int j = 0; j < personalTags.size(); j++) {
                    TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = personalTags.get(j);
                    if (personalTagsBean.isCheck()) {
                        if (j != 0) {
                            PersonalTagIds.add(personalTagsBean.getId());
                        }
                    }
                }

                // The id of the last checked type wins, and -1 stays if no type is checked.
                int id = -1;
                for (int i = 0; i < TeacherSearchPopup.this.teacherTypes.size(); i++) {
                    TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean = TeacherSearchPopup.this.teacherTypes.get(i);
                    if (teacherTypesBean.isCheck()) {
                        id = teacherTypesBean.getId();
                    }
                }
                // The callback and the count below both use the first type's id. The drawer stays
                // open after reset.
                onclickInterface.onClick(id, TeachTagIds, PersonalTagIds);

                // teacherTypeID is updated only after the callback. The count is then fetched
                // again with the reset filter.
                teacherTypeID = id;
                getFineTeacher();
            }
        });

        pts_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same id lists as getFineTeacher from the current flags, skipping
                // index 0 of each tag list.
                TeachTagIds = new ArrayList<>();
                for (int j = 0; j < teachTags.size(); j++) {
                    TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teachTags.get(j);
                    if (teachTagsBean.isCheck()) {
                        if (j != 0) {
                            TeachTagIds.add(teachTagsBean.getId());
                        }
                    }
                }
                PersonalTagIds = new ArrayList<>();
                for (int j = 0; j < personalTags.size(); j++) {
                    TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = personalTags.get(j);
                    if (personalTagsBean.isCheck()) {
                        if (j != 0) {
                            PersonalTagIds.add(personalTagsBean.getId());
                        }
                    }
                }

                // With no type checked, for example when the type list is empty, the callback gets
                // -1.
                int id = -1;
                for (int i = 0; i < TeacherSearchPopup.this.teacherTypes.size(); i++) {
                    TeacherSearchBean.DataBean.TeacherTypesBean teacherTypesBean = TeacherSearchPopup.this.teacherTypes.get(i);
                    if (teacherTypesBean.isCheck()) {
                        id = teacherTypesBean.getId();
                    }
                }
                // The callback runs before dismiss. The flags stay set in the caller's beans, so a
                // drawer built later from the same lists starts from them.
                onclickInterface.onClick(id, TeachTagIds, PersonalTagIds);
                dismiss();
            }
        });

        // Sets a top margin of SystemUtils.dip2px(context, 77) on the content view's existing
        // layout params object.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        params.topMargin = SystemUtils.dip2px(context, 77);

        // First count request, sent with the flags the constructor seeded.
        getFineTeacher();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Posts the current filter and writes the returned count into the footer text. Each call
     * builds new id lists, so lists already given to the callback are not changed afterwards. Null
     * or empty tag lists just produce empty id lists.
     */
    private void getFineTeacher() {
        TeachTagIds = new ArrayList<>();
        if (teachTags != null && teachTags.size() > 0) {
            for (int j = 0; j < teachTags.size(); j++) {
                TeacherSearchBean.DataBean.TeachTagsBean teachTagsBean = teachTags.get(j);
                if (teachTagsBean.isCheck()) {
                    if (j != 0) {
                        TeachTagIds.add(teachTagsBean.getId());
                    }
                }
            }
        }
        PersonalTagIds = new ArrayList<>();
        if (personalTags != null && personalTags.size() > 0) {
            for (int j = 0; j < personalTags.size(); j++) {
                TeacherSearchBean.DataBean.PersonalTagsBean personalTagsBean = personalTags.get(j);
                if (personalTagsBean.isCheck()) {
                    if (j != 0) {
                        PersonalTagIds.add(personalTagsBean.getId());
                    }
                }
            }
        }

        // Gson turns the bean into the JSON body. The type id and both id lists are sent even when
        // they are -1 or empty.
        PostTeacherParameterPopBean parameterPopBean = new PostTeacherParameterPopBean();
        parameterPopBean.setType(teacherTypeID);
        parameterPopBean.setPersonalTagIds(PersonalTagIds);
        parameterPopBean.setTeachTagIds(TeachTagIds);

        String s = new Gson().toJson(parameterPopBean);
        // Token and id are read from shared preferences with an empty default, and both go out as
        // request headers.
        String Token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        String id = SharedPreferencesUtil.getString(getContext(), "id", "");

        OkGo.<String>post(UrlUtil.ExcellentTeacherCount)
                .headers("Access-Token", Token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Count taken from the Data field of the response body, with 0 passed as
                        // the fallback to JsonUtils.getInt.
                        int teacherCount = JsonUtils.getInt(response.body(), "Data", 0);
                        // reset clears the pieces left by the previous response before the three
                        // new ones are added, and display then renders them. All pieces share one
                        // grey colour and a 13 sp size, and only the number is bold.
                        bt_text.reset();
                        bt_text.addPiece(new BabushkaText.Piece.Builder("*共")
                                .textColor(Color.parseColor("#9695A0"))
                                .textSize(SystemUtils.sp2px(context, 13))
                                .build());
                        bt_text.addPiece(new BabushkaText.Piece.Builder("" + teacherCount)
                                .textColor(Color.parseColor("#9695A0"))
                                .style(Typeface.BOLD)
                                .textSize(SystemUtils.sp2px(context, 13))
                                .build());
                        bt_text.addPiece(new BabushkaText.Piece.Builder("位老师")
                                .textColor(Color.parseColor("#9695A0"))
                                .textSize(SystemUtils.sp2px(context, 13))
                                .build());

                        bt_text.display();
                    }

                    // On error the footer keeps whatever count it showed before.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Receives the chosen type id, which is -1 when none is checked, and the ids of the checked
     * tags, leaving out entry 0 of each group. Both reset and submit call it.
     */
    public interface OnclickInterface {
        void onClick(int teacherTypeID, List<Integer> teacherTagIds, List<Integer> personalTagIds);
    }
}
