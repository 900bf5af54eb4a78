/*
 * Layout resource id that BaseRecyclerAdapter reads at runtime from a holder class.
 */
package com.bratano.qa.xqpt.common.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RecyclerItem ViewHolder Annotation
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RecyclerItemViewId {
    int value();
}
