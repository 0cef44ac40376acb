/*
 * Holds one record of server data as plain fields with getter and setter pairs and no other logic.
 * Every getter returns its field unchanged and every setter overwrites it with no check, so a
 * field that was never set reads as null. Most fields are public, so code can read or write them
 * directly and skip the accessors; the private ones are reached only through their accessors.
 * Every value is a String except TotalFollower, so counts, codes and flags arrive as text, and any
 * numeric use has to parse them. LoginTypeResponse carries a list of these records.
 */
package com.ralsabex.Utils;

public class LoginDATA {

    // ----------------Login Response----------------------------
    public String UserName;
    /**
     * Public, like UserName, ID, LoginType and PinCode around it; its accessors sit further down,
     * next to getID() and getLoginType().
     */
    public String UserType;
    /**
     * ID, UserID and USerID are three separate fields, each with its own accessors; writing one
     * never changes the others.
     */
    public String ID;
    public String LoginType;
    public String PinCode;
    public String TableName;
    /** The code that insert_otp made for a number. */
    public String Otp;

    /**
     * No setter exists for Otp, so it changes only by direct assignment to the public field.
     */
    public String getOtp() {
        return Otp;
    }

    /**
     * Private, so it is read and written only through getSubCategoryID() and setSubCategoryID().
     */
    private String SubCategoryID;

    public String getVideoUrl() {
        return VideoUrl;
    }

    /**
     * Overwrites VideoUrl with no check; the field is public, so a direct write has the same
     * effect.
     */
    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    /**
     * Private; getURL() and setURL() are its only access.
     */
    private String URL;
    public String VideoUrl;
    public String QuizImage;

    public String getQuizImage() {
        return QuizImage;
    }

    public void setQuizImage(String quizImage) {
        QuizImage = quizImage;
    }

    /**
     * Private, like postlikecount and postcommentcount; reached through getDesign_type() and
     * setDesign_type().
     */
    private String Design_type;
    /**
     * Shared by two accessor pairs, getLikeCount/setLikeCount and
     * getPostlikecount/setPostlikecount. For example, after setLikeCount("7"), getPostlikecount()
     * returns "7".
     */
    private String postlikecount;


    public String getTableName() {
        return TableName;
    }


    public void setTableName(String tableName) {
        TableName = tableName;

    }

    public String getAnswercount() {
        return answercount;
    }

    /**
     * Stores the text as given; a count such as "3" is neither parsed nor checked here.
     */
    public void setAnswercount(String answercount) {
        this.answercount = answercount;
    }

    /**
     * Likewise reached through both getCommentCount/setCommentCount and
     * getPostcommentcount/setPostcommentcount.
     */
    private String postcommentcount;
    /**
     * Public, unlike the two post counters, so it can also be read without getAnswercount().
     */
    public String answercount;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    /**
     * Held as text. For example, a view count of "120" has to be parsed before it can be compared
     * or added.
     */
    public String ViewCount;


    public String getAnswer() {
        return Answer;
    }

    /**
     * Answer is public too, so this setter and a direct field write are interchangeable.
     */
    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        CategoryImage = categoryImage;
    }

    public String CategoryImage;

    public String Answer;

    /**
     * Lower-case name, unlike most fields; its accessors are getResult() and setResult().
     */
    public String result;
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAOIID() {
        return AOIID;
    }

    public void setAOIID(String AOIID) {
        this.AOIID = AOIID;
    }

    public String AOIID;

    /**
     * getCategoryID()/setCategoryID() and getCategoryId()/setCategoryId() all use the one
     * CategoryId field, so a value set through either spelling reads back through both.
     */
    public String getCategoryID() {
        return CategoryId;
    }

    public void setCategoryID(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    /**
     * Private; its two accessor pairs are the only way in.
     */
    private String CategoryId;


    public String getSubCategoryID() {
        return SubCategoryID;
    }

    public void setSubCategoryID(String SubCategoryID) {
        this.SubCategoryID = SubCategoryID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String Title;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String Description;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Private, unlike the public ID; only getUserID() and setUserID() reach it.
     */
    private String UserID;

    public String getCatID() {
        return CatID;
    }

    public void setCatID(String catID) {
        CatID = catID;
    }

    /**
     * CatID is a field of its own, apart from CategoryId.
     */
    public String CatID;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String Question;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }


    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    /**
     * Private, as is CategoryName below; both are reached only through accessors.
     */
    private String CreatedOn;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    private String CategoryName;

    public String getLoginTypeID() {
        return LoginTypeID;
    }

    public void setLoginTypeID(String loginTypeID) {
        LoginTypeID = loginTypeID;
    }

    public String LoginTypeID;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String Name;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String MobileNo;


    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String EmailID;


    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String State;

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String District;


    public String getBlock() {
        return Block;
    }

    public void setBlock(String block) {
        Block = block;
    }

    public String Block;

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }


    public String InviteCode;


    public String getTwitterUrl() {
        return TwitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        TwitterUrl = twitterUrl;
    }

    public String getRefrelCode() {
        return RefrelCode;
    }

    public void setRefrelCode(String refrelCode) {
        RefrelCode = refrelCode;
    }

    /**
     * Two public Strings declared on one line; each has its own accessor pair above.
     */
    public String TwitterUrl, RefrelCode;

    public String getFacebookUrl() {
        return FacebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        FacebookUrl = facebookUrl;
    }

    public String FacebookUrl;

    public String getExperince() {
        return Experince;
    }

    public void setExperince(String experince) {
        Experince = experince;
    }

    public String Experince;


    public String getSkills() {
        return Skills;
    }

    public void setSkills(String skills) {
        Skills = skills;
    }

    public String Skills;


    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String Company;


    public String getBioData() {
        return BioData;
    }

    public void setBioData(String bioData) {
        BioData = bioData;
    }

    public String BioData;


    public String getIsExpert() {
        return IsExpert;
    }

    public void setIsExpert(String isExpert) {
        IsExpert = isExpert;
    }

    /**
     * A flag kept as text, not a boolean. LoginTypeResponse has a field of the same name that is
     * separate from this one.
     */
    public String IsExpert;


    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String CityId;


    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String CityName;


    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String CityCode;


    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String StateName;


    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String StateCode;


    /**
     * setSID() takes a lower-case sid parameter but writes the same SID field this getter returns.
     */
    public String getSID() {
        return SID;
    }

    public void setSID(String sid) {
        SID = sid;
    }

    public String SID;


    public String getAOI() {
        return AOI;
    }

    public void setAOI(String AOI) {
        this.AOI = AOI;
    }

    public String AOI;


    /**
     * getUserType()/setUserType() and the next three pairs serve the public fields declared at the
     * top of the class.
     */
    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }


    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }


    /**
     * Returns postcommentcount, the same value getPostcommentcount() returns.
     */
    public String getCommentCount() {
        return postcommentcount;
    }

    /**
     * Writes postcommentcount, so a later setPostcommentcount() call replaces this value, and the
     * reverse.
     */
    public void setCommentCount(String postcommentcount) {
        this.postcommentcount = postcommentcount;
    }

    /**
     * Returns postlikecount, the same value getPostlikecount() returns.
     */
    public String getLikeCount() {
        return postlikecount;
    }

    public void setLikeCount(String postlikecount) {
        this.postlikecount = postlikecount;
    }

    public String getPostcommentcount() {
        return postcommentcount;
    }

    public void setPostcommentcount(String postcommentcount) {
        this.postcommentcount = postcommentcount;
    }

    public String getPostlikecount() {
        return postlikecount;
    }

    public void setPostlikecount(String postlikecount) {
        this.postlikecount = postlikecount;
    }


    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    private String Post;


    public String getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(String isPublished) {
        IsPublished = isPublished;
    }

    private String IsPublished;

    public String getDesign_type() {
        return Design_type;
    }

    public void setDesign_type(String design_type) {
        Design_type = design_type;
    }


    /**
     * Differs from getUserID() only in the case of one letter, and it reads a separate field;
     * calling one in place of the other returns a different value.
     */
    public String getUSerID() {
        return USerID;
    }

    public void setUSerID(String USerID) {
        this.USerID = USerID;
    }
    private String USerID;


    public String getUpvotes() {
        return Upvotes;
    }

    public void setUpvotes(String upvotes) {
        Upvotes = upvotes;
    }

    private String Upvotes;

    /**
     * Returns an Integer that is null until set; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getTotalFollower() {
        return TotalFollower;
    }

    /**
     * Takes an Integer, so null can be stored here, which an int parameter would not allow.
     */
    public void setTotalFollower(Integer totalFollower) {
        TotalFollower = totalFollower;
    }

    /**
     * The only non-String field in the class.
     */
    private Integer TotalFollower;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    /**
     * Bank fields, BankName through AccountNo, are plain strings stored as given, with no format
     * or length check.
     */
    public String BankName;

    public String getBenificiaryName() {
        return BenificiaryName;
    }

    public void setBenificiaryName(String benificiaryName) {
        BenificiaryName = benificiaryName;
    }

    public String BenificiaryName;

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String IFSCCode;

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String AccountNo;


    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String Remark;

    public String getStatus() {
        return Status;
    }

    /**
     * Status is free text; the class puts no limit on the values it can hold.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String Status;

    public String getPaytmMobileNo() {
        return PaytmMobileNo;
    }

    public void setPaytmMobileNo(String paytmMobileNo) {
        PaytmMobileNo = paytmMobileNo;
    }

    public String PaytmMobileNo;

    public String getUPIID() {
        return UPIID;
    }

    public void setUPIID(String UPIID) {
        this.UPIID = UPIID;
    }

    public String UPIID;

    public String getOthers() {
        return Others;
    }

    public void setOthers(String others) {
        Others = others;
    }

    public String Others;

    public String getTahsil() {
        return Tahsil;
    }

    public void setTahsil(String tahsil) {
        Tahsil = tahsil;
    }

    public String Tahsil;

    /**
     * Points are kept as text, so any arithmetic on them needs parsing first.
     */
    public String getRedeemPoint() {
        return RedeemPoint;
    }

    public void setRedeemPoint(String redeemPoint) {
        RedeemPoint = redeemPoint;
    }

    public String RedeemPoint;

    public String getRedeemType() {
        return RedeemType;
    }

    public void setRedeemType(String redeemType) {
        RedeemType = redeemType;
    }

    public String RedeemType;

    public String getAdminanswer() {
        return adminanswer;
    }

    public void setAdminanswer(String adminanswer) {
        this.adminanswer = adminanswer;
    }

    /**
     * adminanswer and AdminComment are separate fields with separate accessors.
     */
    public String adminanswer;

    public String getQueID() {
        return QueID;
    }

    public void setQueID(String queID) {
        QueID = queID;
    }

    /**
     * QueID is a field distinct from Question and Answer.
     */
    public String QueID;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Lower-case imgurl, separate from QuizImage, CategoryImage and URL.
     */
    public String imgurl;

    public String getAdminComment() {
        return AdminComment;
    }

    public void setAdminComment(String adminComment) {
        AdminComment = adminComment;
    }

    public String AdminComment;
}
