package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * The answer to a sign-in; only its code is read.
 */
public class SignInBean extends BaseReturnData {
}
