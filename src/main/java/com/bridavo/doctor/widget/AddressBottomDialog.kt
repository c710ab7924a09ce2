/*
 * Leads the user through three levels of one string array. Every entry is split on "/" once, at
 * construction. Each pick appends a Region, and the list is refilled with the next part of every
 * entry that matches all picks so far. After the third pick the dialog closes and the listener
 * gets the picked regions.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.example.sodoctor.R

/**
 * Picks a province, then one of its cities, then one of its districts (the places of
 * R.array.address_regions, each "province/city/district"), and hands the three to the listener.
 */
class AddressBottomDialog(context: Context) : BottomDialog(context) {

    /** One picked place. */
    data class Region(val name: String)

    private val paths = context.resources.getStringArray(R.array.address_regions).map { it.split("/") }
    private val picked = ArrayList<Region>()
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
    private val titleView: TextView
    private var listener: ((List<Region>?) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_address_bottom)
        titleView = findViewById(R.id.tv_address_title)
        findViewById<ListView>(R.id.lv_address).apply {
            adapter = this@AddressBottomDialog.adapter
            setOnItemClickListener { _, _, position, _ -> pick(this@AddressBottomDialog.adapter.getItem(position)!!) }
        }
        showLevel()
    }

    fun setOnAddressSelectListener(listener: (List<Region>?) -> Unit): AddressBottomDialog {
        this.listener = listener
        return this
    }

    private fun pick(name: String) {
        picked.add(Region(name))
        if (picked.size < 3) return showLevel()
        dismiss()
        listener?.invoke(picked)
    }

    private fun showLevel() {
        // The number of picks so far, 0 to 2, selects the title.
        titleView.text = arrayOf("请选择省份", "请选择城市", "请选择区县")[picked.size]
        adapter.clear()
        // With entries "A/B/C", "A/B/D" and "A/E/F" and A picked, all three match. Their second
        // parts give B, B and E, and distinct leaves B and E.
        adapter.addAll(paths.filter { p -> picked.indices.all { p[it] == picked[it].name } }.map { it[picked.size] }.distinct())
    }
}
