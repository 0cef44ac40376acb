package com.ralsabex.Utils;

/**
 * Reply of insert_otp: StatusCode, Message and Data, as ExpertResponse holds them; Data[0].Otp is
 * the code made for the number.
 */
public class SecureLoginResponse extends ExpertResponse {
}
