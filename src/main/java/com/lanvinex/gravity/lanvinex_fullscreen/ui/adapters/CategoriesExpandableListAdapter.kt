/*
 * Backs an ExpandableListView whose groups are the strings in titleList and whose children are the
 * string lists in dataList, looked up by each group's title. Groups and children inflate the same
 * row layout. Group rows are bold plain text, and child rows are rendered from HTML. The isHour
 * flag switches child rows to a tighter padding with no size override, and makes children not
 * selectable.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

/**
 * Every title in titleList must be a key in dataList, or the !! lookups in getChild and
 * getChildrenCount throw.
 */
class CategoriesExpandableListAdapter(
    private val context: Context,
    private val titleList: ArrayList<String>,
    private val dataList: HashMap<String,List<String>>,
    private val isHour: Boolean = false
) :
    BaseExpandableListAdapter() {
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return dataList[titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids are positions within a group, which is why hasStableIds returns false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        var convertView = convertView
        if (convertView == null) {
            // A view is inflated only when the list offers none to reuse. Otherwise the recycled
            // row is restyled below.
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item_categories, parent, false)
        }
        val expandedListTextView = convertView!!.findViewById<TextView>(R.id.tv_list_item_categories)
        // The default style sets the text to 15sp with 40 pixels of padding on each side. The hour
        // style only adds 8dp of top padding from Util.ExpandableListData.getDp.
        if (!isHour) {
            expandedListTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            expandedListTextView.setPadding(40, 40, 40, 40)
        }else{
            expandedListTextView.setPadding(0,Util.ExpandableListData.getDp(8),0,0)
        }
        // FROM_HTML_MODE_LEGACY lets child strings carry markup such as bold or line breaks.
        expandedListTextView.text = HtmlCompat.fromHtml(expandedListText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return dataList[titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val listTitle = getGroup(listPosition) as String
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item_categories, parent, false)
        }
        val listTitleTextView: TextView? = convertView!!.findViewById<TextView>(R.id.tv_list_item_categories)
        // Groups are bolded every time, and children never reset the typeface. The two kinds look
        // different only because of this line.
        listTitleTextView!!.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        // With isHour true, tapping a child row does not select it.
        return !isHour
    }
}
