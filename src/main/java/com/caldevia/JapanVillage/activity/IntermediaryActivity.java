/*
 * Hosts a single fragment chosen by an integer "type" extra, so other screens can open any of
 * these pages by starting this activity with a type and its arguments instead of a dedicated
 * activity. onCreate maps the type to a factory call and passes along the "bundle", "newPhone" or
 * grade-test extras that page needs. It then adds the result to R.id.intermediary_frame unless the
 * fragment manager has already restored one. The hosted fragment is kept in openFragment so
 * onKeyDown can forward key presses to it. The activity stays registered on EventBus from onCreate
 * to onDestroy and closes itself when a successful FradeTestCloseEvent arrives.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.events.FradeTestCloseEvent;
import com.caldevia.JapanVillage.fragment.LibertyStudyFragment;
import com.caldevia.JapanVillage.fragment.ReadingUnderstandingFragment;
import com.caldevia.JapanVillage.fragment.WordProblemFragment;
import com.caldevia.JapanVillage.fragment.brushProblem.BrushReadingFragment;
import com.caldevia.JapanVillage.fragment.brushProblem.CompositionPractice_Fragment;
import com.caldevia.JapanVillage.fragment.brushProblem.GradeTestFragment;
import com.caldevia.JapanVillage.fragment.brushProblem.GrammarPractice_Fragment;
import com.caldevia.JapanVillage.fragment.brushProblem.ListenPractice_Fragment;
import com.caldevia.JapanVillage.fragment.brushProblem.WordPractice_Fragment;
import com.caldevia.JapanVillage.fragment.changeTel.BindPhoneFragment;
import com.caldevia.JapanVillage.fragment.changeTel.ChangeSuccessFragment;
import com.caldevia.JapanVillage.fragment.changeTel.ChangeTelFragment;
import com.caldevia.JapanVillage.fragment.changeTel.WriteCodeFragment;
import com.caldevia.JapanVillage.fragment.personal.VideoReviewFragment;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.WrongBrushReadingFragment;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.WrongEmptyFragment;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.WrongGrammarPractice_Fragment;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.WrongListenPractice_Fragment;
import com.caldevia.JapanVillage.fragment.wrongProblemBook.Wrong_WordPractice_Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment承载的中间人Activity，统一activity解耦
 * </p>
 * 1、所有的从其他activity的界面，都采用activity接受type的方式来加载相对应的fragment
 * </p>
 * 2、所有的fragment的newInstance接口，统一的收口
 * 3、所有的activity接受的type，都用常量来匹配
 */
public class IntermediaryActivity extends FragmentActivity {


    //===================================阅读类型的Fragment统一收编===========================================
    ///阅读理解
    public static final int READING_UNDERSTANDING = 0;

    ///听力理解
    public static final int WORDPROBLEM_UNDERSTANDING = 1;

    ///词汇练习
    public static final int WORD_PRACTICE = 2;

    ///文法练习
    public static final int GRAMMAR_PRACTICE = 3;

    ///听力练测
    public static final int LISTEN_PRACTICE = 4;

    ///读解理解
    public static final int GRAMMAR_UNDERSTANDING = 5;

    ///作文练习
    public static final int COMPOSITION_PRACTICE = 6;

    ///级测练习
    public static final int GradeTest_PRACTICE = 7;
    //==================================绑定手机类型的统一收编=================================================

    ///绑定手机
    public static final int BIND_PHONE = 100;

    ///验证码修改手机
    public static final int WRITE_CODE = 101;

    ///修改手机
    public static final int CHANGE_TEL = 102;

    ///修改手机成功
    public static final int CHANGE_SUCCESS = 103;

    //====================================错题本类型的Fragment的统一收编

    ///错题词汇测验
    public static final int WRONG_WORD_PRACTICE = 104;

    /// 错题本空界面
    public static final int WRONG_EMPTY = 105;

    ///错题本文法测验
    public static final int WRONG_GRAMMAR_PRACTICE = 106;

    //错题本刷题阅读
    public static final int WRONG_BRUSH_READING = 107;
    //错题本刷听力阅读
    public static final int WRONG_LISTEN_PRACTICE = 108;

    //视频回顾
    public static final int VIDEOHUIGU = 109;


    /**
     * Kept apart from the 0–7 practice range and the 100–109 phone and wrong-book range; every
     * type constant must stay unique because onCreate matches them all in one switch.
     */
    public static final int LIBERTY_STUDY = 201;



    /**
     * The fragment shown in the frame: set from the switch, then replaced by the restored instance
     * after recreation, so onKeyDown talks to the fragment actually on screen.
     */
    Fragment openFragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.intermediary_fragment);
        // Registered here and unregistered in onDestroy, so the close event handled below reaches
        // this activity for as long as it exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which selects READING_UNDERSTANDING.
        int type = intent.getIntExtra("type", 0);
        // These four extras are read for every type but used only by the GradeTest_PRACTICE
        // branch; missing ones arrive as null, false or 0.
        String VolumeId = intent.getStringExtra("VolumeId");
        boolean IsAnalysis = intent.getBooleanExtra("IsAnalysis", false);
        String VolumeName = intent.getStringExtra("VolumeName");
        int ExamTime = intent.getIntExtra("ExamTime", 0);

        // The switch runs even when the activity is recreated; in that case its new fragment is
        // discarded in favour of the restored one below.
        switch (type) {
            case READING_UNDERSTANDING:
                openFragment = ReadingUnderstandingFragment.newInstance(null);
                break;
            case WORDPROBLEM_UNDERSTANDING:
                openFragment = WordProblemFragment.newInstance("");
                break;
            case GradeTest_PRACTICE:
                // For example, type 7 with VolumeId "v1", IsAnalysis true and ExamTime 60 becomes
                // GradeTestFragment.newInstance("v1", true, VolumeName, 60).
                openFragment = GradeTestFragment.newInstance(VolumeId, IsAnalysis, VolumeName, ExamTime);
                break;
            case WORD_PRACTICE:
                // Most practice and wrong-book pages take their whole argument set from the
                // caller's "bundle" extra, forwarded unchanged; getBundleExtra returns null if the
                // caller sent none.
                openFragment = WordPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case GRAMMAR_PRACTICE:
                openFragment = GrammarPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case LIBERTY_STUDY:
                openFragment = LibertyStudyFragment.newInstance();
                break;
            case LISTEN_PRACTICE:
                openFragment = ListenPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case COMPOSITION_PRACTICE:
                openFragment = CompositionPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case GRAMMAR_UNDERSTANDING:
                openFragment = BrushReadingFragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case BIND_PHONE:
                openFragment = BindPhoneFragment.newInstance();
                break;
            case WRITE_CODE:
                openFragment = WriteCodeFragment.newInstance();
                break;
            case CHANGE_TEL:
                openFragment = ChangeTelFragment.newInstance();
                break;
            case CHANGE_SUCCESS:
                // The only branch that reads the "newPhone" string extra.
                openFragment = ChangeSuccessFragment.newInstance(getIntent().getStringExtra("newPhone"));
                break;
            case WRONG_WORD_PRACTICE:
                openFragment = Wrong_WordPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case WRONG_EMPTY:
                openFragment = WrongEmptyFragment.newInstance();
                break;
            case WRONG_GRAMMAR_PRACTICE:
                openFragment = WrongGrammarPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case WRONG_LISTEN_PRACTICE:
                openFragment = WrongListenPractice_Fragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case WRONG_BRUSH_READING:
                openFragment = WrongBrushReadingFragment.newInstance(getIntent().getBundleExtra("bundle"));
                break;
            case VIDEOHUIGU:
                openFragment = VideoReviewFragment.newInstance();
                break;
            default:
                break;
        }

        // After a configuration change or process restore, the FragmentManager has already
        // re-attached the previous fragment to the frame. Adopting it instead of adding another
        // keeps two fragments from stacking in the same container and preserves the page's saved
        // state.
        Fragment restored = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentById(R.id.intermediary_frame);
        if (restored != null) {
            openFragment = restored;
        } else {
            // The new fragment is added only when nothing was restored. commit is asynchronous, so
            // the fragment's views exist only after the transaction executes.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.intermediary_frame, openFragment);
            transaction.commit();
        }


    }

    /**
     * onPause and onResume only delegate to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Forwards the key to whichever known fragment class is hosted. The chain tests concrete
        // classes, so a new page type needs its own branch here to receive keys.
        if (openFragment instanceof ReadingUnderstandingFragment) {
            ((ReadingUnderstandingFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WordProblemFragment) {
            ((WordProblemFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof BrushReadingFragment) {
            ((BrushReadingFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WordPractice_Fragment) {
            ((WordPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof GrammarPractice_Fragment) {
            ((GrammarPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof ListenPractice_Fragment) {
            ((ListenPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof CompositionPractice_Fragment) {
            ((CompositionPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof GradeTestFragment) {
            ((GradeTestFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof BindPhoneFragment) {
            ((BindPhoneFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WriteCodeFragment) {
            ((WriteCodeFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof ChangeTelFragment) {
            ((ChangeTelFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof ChangeSuccessFragment) {
            ((ChangeSuccessFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof LibertyStudyFragment) {
            ((LibertyStudyFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof Wrong_WordPractice_Fragment) {
            ((Wrong_WordPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WrongEmptyFragment) {
            ((WrongEmptyFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WrongGrammarPractice_Fragment) {
            ((WrongGrammarPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WrongBrushReadingFragment) {
            ((WrongBrushReadingFragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof WrongListenPractice_Fragment) {
            ((WrongListenPractice_Fragment) openFragment).onKeyDown(keyCode, event);
        } else if (openFragment instanceof VideoReviewFragment) {
            ((VideoReviewFragment) openFragment).onKeyDown(keyCode, event);
        }
        // The fragments' return values are ignored and false is returned for every key, which
        // reports the event as unconsumed; super.onKeyDown is not called.
        return false;
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; events with success false
     * leave the activity open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFradeTestCloseEvent(FradeTestCloseEvent fradeTestCloseEvent) {
        if (fradeTestCloseEvent.success) {
            this.finish();
        }
    }

}
