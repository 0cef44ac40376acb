package com.ralsabex.Utils;

/**
 * Reply of AutoSuggetion (the matching questions in Data, each text in result) and of
 * insert_redeem_reward: StatusCode, Message and Data, as ExpertResponse holds them.
 */
public class AutoResponse extends ExpertResponse {
}
