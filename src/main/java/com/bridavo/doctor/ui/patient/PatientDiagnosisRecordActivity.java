/*
 * Shows a patient's diagnosis records in a vertical list and lets the user filter them by visit
 * type through a popup anchored under the condition bar. initData builds the list adapter and
 * fills it with five default-constructed record beans. It also fills typeList with three options:
 * 全部, 医生问诊 and 挂号, with values 0, 1 and 2. Tapping the visit-type label opens the popup, which is
 * built once on first use from typeList. Choosing an option rewrites the label and shows a toast
 * with the option's name.
 */
package com.bridavo.doctor.ui.patient;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.sodoctor.R;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.bean.main.SelectBean;
import com.bridavo.doctor.bean.patient.DiagnosisRecordBean;
import com.bridavo.doctor.ui.patient.adapter.DiagnosisRecordAdapter;
import com.bridavo.doctor.widget.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PatientDiagnosisRecordActivity extends BaseActivity {

    @BindView(R.id.tv_visit_type)
    public TextView tv_visit_type;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.rg_record_type)
    public RadioGroup rg_record_type;
    @BindView(R.id.rl_condition)
    public View anchor;
    public DiagnosisRecordAdapter recordAdapter;

    /**
     * Created lazily by showTypePopup and then reused, so later taps reopen the same window.
     */
    public SelectPopupWindow typePopup;
    /**
     * The popup is handed this list when it is built, and only initData fills the list, so
     * initData must run before the first tap.
     */
    public List<SelectBean> typeList = new ArrayList<>();

    @OnClick({R.id.tv_visit_type})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_visit_type://诊疗方式
                showTypePopup();
                break;
        }
    }

    private void onTypeSelected(int pos, SelectBean bean) {
        // Example: choosing 挂号 sets the label to "类型：挂号".
        tv_visit_type.setText(String.format("类型：%1$s", bean.getName()));
        ToastUtils.showShort(bean.getName());
    }

    public final void showTypePopup() {
        if (typePopup == null) {
            typePopup = new SelectPopupWindow(this, typeList);
            typePopup.setFocusable(false);
            typePopup.setOnSelectListener((pos, bean) -> onTypeSelected(pos, bean));
        }
        typePopup.show(anchor, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_diagnosis_record;
    }

    @Override
    public void initData() {
        setTitleText("我的病历");
        recordAdapter = new DiagnosisRecordAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(recordAdapter);
        List<DiagnosisRecordBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new DiagnosisRecordBean());
        }
        recordAdapter.setNewData(list);

        typeList.add(new SelectBean("全部", "0"));
        typeList.add(new SelectBean("医生问诊", "1"));
        typeList.add(new SelectBean("挂号", "2"));
    }
}
