package com.zaldelor.steward.listener;

import com.zaldelor.steward.bean.AddClothingItem;

/**
 * Callback passing an int type code and the affected AddClothingItem.
 */
public interface OnAddTextChangedListener {
     void onTextChanged(int type, AddClothingItem item);
}
