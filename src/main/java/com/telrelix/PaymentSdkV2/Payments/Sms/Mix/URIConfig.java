/*
 * Fixed server endpoints: a root address and two query-string actions appended to it at class
 * load.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

public class URIConfig
{
    public final static String SERVER_ROOT_URL = "http://www.baidu.com/";
    
    public final static String GET_CHARGE_CONFIG_URL =  SERVER_ROOT_URL + "?c=charge&a=conf";
    
    public final static String POST_PAY_STATUS_URL = SERVER_ROOT_URL + "?c=coin&a=consume2"; 
}
