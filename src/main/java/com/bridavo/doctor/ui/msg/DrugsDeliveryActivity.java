/*
 * Shows a titled screen holding a vertical list backed by a DrugsDeliveryAdapter, with an
 * empty-state layout in place of rows.
 */
package com.bridavo.doctor.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.sodoctor.R;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.ui.msg.adapter.DrugsDeliveryAdapter;

/**
 * @Description 药品配送
 */
public class DrugsDeliveryActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    public DrugsDeliveryAdapter adapter;

    @Override
    public void initData() {
        setTitleText("药品配送");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DrugsDeliveryAdapter();
        rv_list.setAdapter(adapter);
        // The empty layout is inflated with rv_list as its parent and is shown whenever the
        // adapter holds no items.
        adapter.setEmptyView(R.layout.layout_empty, rv_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_delivery;
    }
}
