package com.bratano.qa.xqpt.base;

/**
 * A BaseActivity for screens that host support fragments.
 */
public abstract class Base2Activity extends BaseActivity {
}
