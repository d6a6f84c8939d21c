package com.zaldelor.steward.listener;

import java.io.Serializable;

/**
 * Callback taking a position and untyped object; extending Serializable lets implementations
 * travel wherever Serializable values are accepted.
 */
public interface DialogSubmitListener extends Serializable{

    void onSubmitClick(int position, Object e);

}
