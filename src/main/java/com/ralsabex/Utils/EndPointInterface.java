/*
 * Declares the HTTP API as a Retrofit service interface: Retrofit builds the implementation, and
 * each method maps to one fixed path on the OtpLogin.asmx, WebService.asmx or WebService2.asmx
 * services. A method returns a Call that sends nothing until the caller runs execute() or
 * enqueue(), and each Call can run only once. GET methods put their arguments in the query string,
 * while @FormUrlEncoded POST methods put them in the request body. A null argument leaves its key
 * out of the request entirely. Every path begins with '/', so it resolves against the host of the
 * base URL and replaces any path the base URL carries.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EndPointInterface {

    /**
     * Despite the Java name, the only value sent is EmailIDUserName, as a query parameter. The
     * reply is read as LoginTypeResponse, the wrapper most methods here share.
     */
    @GET("/WebService.asmx/User_login?")
    Call<LoginTypeResponse> User_login_by_deviceId(@Query("EmailIDUserName") String EmailIDUserName);

    /**
     * Sixteen positional arguments become form fields in declaration order. Neighbouring
     * parameters often share a type: State and City are both Integer, and the last four are all
     * String. Swapping such arguments at a call site still compiles but sends the values under the
     * wrong keys.
     */
    @FormUrlEncoded
    @POST("/WebService.asmx/User_registration?")
    Call<RegResponse> User_registration(@Field("UserName") String UserName, @Field("UserType") Integer UserType,
                                        @Field("LoginTypeID") Integer LoginTypeID, @Field("Name") String Name, @Field("MobileNo") String MobileNo,
                                        @Field("EmailID") String EmailID, @Field("State") Integer State, @Field("City") Integer City,
                                        @Field("tahsil") String tahsil, @Field("PinCode") String PinCode,
                                        @Field("ID") Integer ID,
                                        @Field("deviceid") String deviceid,
                                        @Field("RefrelCode") String RefrelCode,
                                        @Field("FacebookUrl") String FacebookUrl,
                                        @Field("TwitterUrl") String TwitterUrl,
                                        @Field("FireBaseDeviceToken") String FireBaseDeviceToken);

    /**
     * Takes no arguments, so the request is just the bare path.
     */
    @GET("/WebService.asmx/LoginType?")
    Call<LoginTypeResponse> LoginType();

    @GET("/WebService.asmx/UserType?")
    Call<LoginTypeResponse> UserType();

    /**
     * This is the only method whose reply is decoded straight into a list. The converter must
     * therefore build an ArrayList from the body rather than a single wrapper object.
     */
    @GET("/WebService.asmx/getCategoryByAOID?")
    Call<ArrayList<AoiTypeResponse>> getCategoryByAOID(@Query("AOIID") String AOIID);

    /**
     * Goes to WebService2.asmx rather than WebService.asmx. Although it stores data, it is a GET,
     * so the Feedback text is URL-encoded into the query string.
     */
    @GET("/WebService2.asmx/insert_user_feedback?")
    Call<LoginTypeResponse> insert_user_feedback(@Query("Userid") Integer Userid, @Query("Feedback") String Feedback);

    /**
     * The Java name differs from the server path getVedioByCatID. lefttop and fetchnext are sent
     * exactly as given, and a null one is dropped from the query.
     */
    @GET("/WebService.asmx/getVedioByCatID?")
    Call<LoginTypeResponse> getAllVedioByCatID(@Query("catid") String catid, @Query("lefttop") Integer lefttop, @Query("fetchnext") Integer fetchnext);

    @GET("/WebService.asmx/getvideodetail_Most_viewed?")
    Call<LoginTypeResponse> getvideodetail_Most_viewed();

    @GET("/WebService.asmx/getVedio_by_VideoID?")
    Call<LoginTypeResponse> getVedio_by_VideoID(@Query("VideoID") Integer VideoID);

    /**
     * Unlike most paths here, this one has no trailing '?'. Its reply is read as
     * SecureLoginResponse, whereas the matching validateotp reads LoginTypeResponse.
     */
    @GET("/OtpLogin.asmx/insert_otp")
    Call<SecureLoginResponse> generateotp(@Query("mobileno") String mobileno);

    /**
     * Sends the mobile number and the otp value together in the query string. Nothing in this
     * interface ties this call to an earlier generateotp, so the caller is responsible for the
     * order.
     */
    @GET("/OtpLogin.asmx/verify_otp")
    Call<LoginTypeResponse> validateotp(@Query("mobileno") String mobileno, @Query("otp") String otp);

    @GET("/WebService.asmx/selec_area_of_intrest?")
    Call<LoginTypeResponse> selec_area_of_intrest();

    @GET("/WebService.asmx/select_category?")
    Call<LoginTypeResponse> select_category();

    @GET("/WebService.asmx/select_Question?")
    Call<LoginTypeResponse> select_Question(@Query("CatID") Integer CatID);


    @GET("/WebService.asmx/selectstate?")
    Call<LoginTypeResponse> selectstate();

    /**
     * Here stateid is a String, while User_registration sends State as an Integer, so callers
     * convert between the two.
     */
    @GET("/WebService.asmx/selectcity?")
    Call<LoginTypeResponse> selectcity(@Query("stateid") String stateid);


    /**
     * The reply is an ExpertResponse, whose Data list holds LoginDATA records.
     */
    @GET("/WebService.asmx/SelectAllExpertPost?")
    Call<ExpertResponse> SelectAllExpertPost(@Query("UserID") String UserID);


    /**
     * Posted as a form, so the Answer and iamgesbase64 values travel in the body. Form encoding
     * escapes the '+', '/' and '=' characters that base64 text contains.
     */
    @FormUrlEncoded
    @POST("/WebService.asmx/insert_answer?")
    Call<LoginTypeResponse> insert_answer(@Field("QueID") Integer QueID, @Field("QueUserID") Integer QueUserID, @Field("AnsUserID") Integer AnsUserID, @Field("Answer") String Answer,
                                          @Field("fileName") String fileName, @Field("iamgesbase64") String iamgesbase64

    );


    @GET("/WebService.asmx/Add_question_view?")
    Call<LoginTypeResponse> Add_question_view(@Query("ID") Integer ID);

    @GET("/WebService.asmx/select_Question_Answer_by_que_ID?")
    Call<LoginTypeResponse> select_Question_Answer_by_que_ID(@Query("QuiID") Integer QuiID);

    @GET("/WebService.asmx/select_Question_by_QueID?")
    Call<LoginTypeResponse> select_Question_by_QueID(@Query("QueID") Integer QueID);

    /**
     * The Java name drops the _new suffix of the server path insert_User_AOI_new. Action and id
     * are passed through unchanged.
     */
    @GET("/WebService.asmx/insert_User_AOI_new?")
    Call<LoginTypeResponse> insert_User_AOI(@Query("UserID") Integer UserID, @Query("AOIID") Integer AOIID, @Query("Action") String Action, @Query("id") Integer id);

    /**
     * Takes twenty-three positional fields. Its first twelve match User_registration, but Action
     * and the six expert fields sit between deviceid and RefrelCode, so the two signatures do not
     * line up position by position.
     */
    @FormUrlEncoded
    @POST("/WebService.asmx/update_user_and_expert_details?")
    Call<LoginTypeResponse> update_user_and_expert_details(@Field("UserName") String UserName, @Field("UserType") Integer UserType, @Field("LoginTypeID") Integer LoginTypeID, @Field("Name") String Name, @Field("MobileNo") String MobileNo,
                                                           @Field("EmailID") String EmailID, @Field("State") Integer State, @Field("City") Integer City,
                                                           @Field("tahsil") String tahsil, @Field("PinCode") String PinCode,
                                                           @Field("ID") Integer ID, @Field("deviceid") String deviceid, @Field("Action") String Action,

                                                           @Field("ExpertCatID") Integer ExpertCatID, @Field("BioData") String BioData, @Field("company") String company,
                                                           @Field("Experince") String Experince, @Field("Skills") String Skills, @Field("Upvotes") Integer Upvotes
            , @Field("RefrelCode") String RefrelCode, @Field("FacebookUrl") String FacebookUrl
            , @Field("TwitterUrl") String TwitterUrl, @Field("FireBaseDeviceToken") String FireBaseDeviceToken);


    /**
     * Like insert_answer, this sends the question text, fileName, iamgesbase64 and videourl as
     * form fields in the body.
     */
    @FormUrlEncoded
    @POST("/WebService.asmx/insert_question?")
    Call<LoginTypeResponse> insert_question(@Field("UserID") Integer UserID, @Field("CategoryID") Integer CategoryID, @Field("Question") String Question,
                                            @Field("fileName") String fileName, @Field("iamgesbase64") String iamgesbase64, @Field("videourl") String videourl
    );

    /**
     * ActionID1or0 is sent as given, with no range check in this interface.
     */
    @GET("/WebService.asmx/insert_question_follower?")
    Call<LoginTypeResponse> insert_question_follower(@Query("ID") Integer ID, @Query("QueID") Integer QueID, @Query("FolloweUserID") Integer FolloweUserID, @Query("ActionID1or0") Integer ActionID1or0);

    @FormUrlEncoded
    @POST("/WebService.asmx/insert_expert_post?")
    Call<LoginTypeResponse> insert_expert_post(@Field("ExpertUserID") Integer ExpertUserID, @Field("Post") String Post, @Field("name") String name
            , @Field("fileName") String fileName, @Field("iamgesbase64") String iamgesbase64

    );

    @GET("/WebService.asmx/select_all_expert_BY_ID?")
    Call<ExpertResponse> select_all_expert_BY_ID(@Query("ExpertUserID") Integer ExpertUserID, @Query("UserID") Integer UserID);

    @GET("/WebService.asmx/select_post_comment_by_postid?")
    Call<LoginTypeResponse> select_post_comment_by_postid(@Query("PostID") Integer PostID);

    /**
     * This like call is read as ExpertResponse, while insert_Answer_like and insert_article_like
     * read LoginTypeResponse. Check the reply type per endpoint before reusing handling code.
     */
    @GET("/WebService.asmx/insert_expertpost_like?")
    Call<ExpertResponse> insert_expertpost_like(@Query("UserID") Integer UserID, @Query("expertPostID") Integer expertPostID, @Query("ID") Integer ID);

    /**
     * Takes the post id as a String, whereas select_post_comment_by_postid takes an Integer
     * PostID.
     */
    @GET("/WebService.asmx/select_expertpost_comment_by_expertpostid?")
    Call<PostCommentResponse> select_expertpost_comment_by_expertpostid(@Query("expertPostID") String expertPostID);


    @GET("/WebService.asmx/insert_follower?")
    Call<ExpertResponse> insert_follower(@Query("FollowerUID") Integer FollowerUID, @Query("FollowingUID") Integer FollowingUID, @Query("ActionID") Integer ActionID);


    @GET("/WebService.asmx/SelectAllExpertQuestion?")
    Call<ExpertResponse> SelectAllExpertQuestion(@Query("UserID") String UserID);

    /**
     * A GET, so the Comment text is URL-encoded into the query string, not sent in a body.
     */
    @GET("/WebService.asmx/insert_comment?")
    Call<ExpertResponse> insert_comment(@Query("expertPostID") Integer expertPostID, @Query("CommentUID") Integer CommentUID,
                                        @Query("Comment") String Comment);


    @GET("/WebService.asmx/insert_Answer_like?")
    Call<LoginTypeResponse> insert_Answer_like(@Query("ID") Integer ID, @Query("UserID") Integer UserID,
                                               @Query("QuestionID") Integer QuestionID, @Query("AnswerID") Integer AnswerID);

    @GET("/WebService.asmx/insert_article_like?")
    Call<LoginTypeResponse> insert_article_like(@Query("ID") Integer ID, @Query("UserID") Integer UserID,
                                                @Query("articleID") Integer articleID);

    @GET("/WebService.asmx/Article_Liked_me?")
    Call<ArticleResponse> Article_Liked_me(@Query("ID") Integer ID);

    @GET("/WebService.asmx/selet_post_like_total_by_postId?")
    Call<LoginTypeResponse> selet_post_like_total_by_postId(@Query("PostID") Integer PostID);

    @GET("/WebService.asmx/select_like_comments_by_PostID?")
    Call<ExpertResponse> select_like_comments_by_PostID(@Query("PostID") Integer PostID);


    /**
     * UserID, VideoID and ActionID1or0 are all boxed, so a null one is omitted rather than sent as
     * zero.
     */
    @GET("/WebService.asmx/Add_Video_Like?")
    Call<LoginTypeResponse> Add_Video_Like(@Query("UserID") Integer UserID,
                                           @Query("VideoID") Integer VideoID,
                                           @Query("ActionID1or0") Integer ActionID1or0);

    @GET("/WebService.asmx/select_article?")
    Call<ArticleResponse> select_article(@Query("ArticleID") Integer ArticleID);


    @GET("/WebService.asmx/SelectAllExpertAnswer?")
    Call<ExpertResponse> SelectAllExpertAnswer(@Query("UserID") String UserID);

    /**
     * The Java name drops the _by_index suffix of the server path. stateid is a String here as
     * well.
     */
    @GET("/WebService.asmx/select_expertpost_by_index?")
    Call<ExpertResponse> select_expertpost(@Query("lefttop") Integer lefttop, @Query("fetchnext") Integer fetchnext, @Query("stateid") String stateid);


    /**
     * topic, textmessage and title all go out as query parameters on WebService.asmx.
     */
    @GET("/WebService.asmx/SendNotificationFromFirebaseCloud?")
    Call<ExpertResponse> SendNotificationFromFirebaseCloud(@Query("topic") String topic, @Query("textmessage") String textmessage, @Query("title") String title);

    @GET("/WebService.asmx/select_Question_by_userId?")
    Call<ExpertResponse> select_Question_by_userId(@Query("UserID") String UserID);

    @GET("/WebService.asmx/Video_Liked_me?")
    Call<ArticleResponse> Video_Liked_me(@Query("ID") Integer ID);


    @GET("/WebService2.asmx/Select_Quiz_master?")
    Call<LoginTypeResponse> Select_Quiz_master();


    /**
     * The key is spelled USerID, while insert_quiz_point uses UserID. Retrofit sends each key
     * exactly as written, so the spelling must match what each endpoint reads. Both quiz calls
     * decode into Mode.
     */
    @GET("/WebService2.asmx/select_quiz_que_ans?")
    Call<Mode> select_quiz_que_ans(@Query("QuizID") String QuizID,
                                                 @Query("USerID") String USerID);
    @GET("/WebService2.asmx/insert_quiz_point?")
    Call<Mode> insert_quiz_point(@Query("UserID") String UserID,
                                   @Query("QuizID") String QuizID,
                                   @Query("Points") Integer Points);
    @GET("/WebService.asmx/select_Question_by_index?")
    Call<LoginTypeResponse> select_Question_by_index(@Query("CatID") Integer CatID, @Query("lefttop") Integer lefttop, @Query("fetchnext") Integer fetchnext);

    /**
     * Mixes Integer ids with a String reporter id and a String Que_Post_Type, each sent as its own
     * query key.
     */
    @GET("/WebService.asmx/insert_User_Report?")
    Call<LoginTypeResponse> insert_User_Report(@Query("Report_Type_ID") Integer Report_Type_ID, @Query("Report_Que_Post_ID") Integer Report_Que_Post_ID,@Query("Que_Post_Type") String Que_Post_Type,@Query("Report_UserID") String Report_UserID);

    @GET("/WebService2.asmx/select_Testimonial?")
    Call<LoginTypeResponse> select_Testimonial();

    @GET("/WebService2.asmx/award?")
    Call<PressTypeResponse> award();

    @GET("/WebService2.asmx/Press?")
    Call<PressTypeResponse> Press();


    /**
     * State and City are Strings here, but Integers in User_registration. Like the other
     * OtpLogin.asmx paths, this one has no trailing '?'.
     */
    @GET("/OtpLogin.asmx/Otp_User_registration")
    Call<LoginTypeResponse> OtpUserregistration(@Query("Name") String Name,@Query("MobileNo") String MobileNo,@Query("EmailID") String EmailID,@Query("State") String State,@Query("City") String City);


    /**
     * The Java name getAOIID differs from the server path select_AOI_Cat_by_UserID.
     */
    @GET("/WebService.asmx/select_AOI_Cat_by_UserID?")
    Call<LoginTypeResponse> getAOIID(@Query("UserID") String UserID);


    /**
     * Every argument goes into the form body, so the account details stay out of the URL; null
     * values are left out.
     */
    @FormUrlEncoded
    @POST("/WebService2.asmx/insert_redeem_reward?")
    Call<AutoResponse> insert_redeem_reward(@Field("UserID") Integer UserID,
                                            @Field("name") String name,
                                            @Field("RedeemPoint") Integer RedeemPoint,
                                            @Field("RedeemType") String RedeemType,
                                            @Field("AccountNo") String AccountNo,
                                            @Field("BankName") String BankName,
                                            @Field("BenificiaryName") String BenificiaryName,
                                            @Field("IFSCCode") String IFSCCode,
                                            @Field("PaytmMobileNo") String PaytmMobileNo,
                                            @Field("UPIID") String UPIID,
                                            @Field("Others") String Others);


    /**
     * Uses the USerID key spelling, as select_quiz_que_ans does.
     */
    @GET("/WebService2.asmx/select_User_Reward_By_UserID?")
    Call<ArticleResponse> select_User_Reward_By_UserID(@Query("USerID") Integer USerID);


    /**
     * Sits on WebService.asmx, while the other reward calls use WebService2.asmx. The ID is a
     * String here.
     */
    @GET("/WebService.asmx/select_reward_redeem_history_by_user_id?")
    Call<LoginTypeResponse> select_reward_redeem_history_by_user_id(@Query("ID") String ID, @Query("lefttop") Integer lefttop, @Query("fetchnext") Integer fetchnext);


    /**
     * TableName is sent as a plain query value, and this interface does not restrict it to any set
     * of names.
     */
    @GET("/WebService2.asmx/select_like_by_table_name?")
    Call<LoginTypeResponse> select_like_by_table_name(@Query("USerID") Integer USerID, @Query("ID") Integer ID, @Query("TableName") String TableName);

    /**
     * The reply is read as AutoResponse, the same type insert_redeem_reward returns.
     */
    @GET("/WebService2.asmx/AutoSuggetion?")
    Call<AutoResponse> AutoSuggetion(@Query("Search") String Search);
}
