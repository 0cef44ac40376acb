/*
 * Holds one record of text values such as ids, names, question, answer and post text, counts and
 * profile links, as mutable fields with plain getters and setters. Nothing is validated or
 * converted, and every field stays null until set. Every value, counts and ids included, is a
 * String except TotalFollower, so callers parse numbers themselves and must handle null or
 * non-numeric text. Two pairs of accessors read and write the same field, so a write through
 * either name changes what the other returns.
 */
package com.ralsabex.Utils;

public class ExpertData {


    /**
     * UserID and USerID are separate fields that differ only in letter case. Setting one leaves
     * the other untouched, so code must read whichever one was filled.
     */
    private String UserID;

    private String CreatedOn;
    private String UserName;
    private String ID;

    private String MobileNo;
    private String Answer;
    private String Question;
    private String IsPublished;
    private String postcommentcount;
    private String postlikecount;
    private String USerID;
    private String EmailID;
    private String CategoryName;
    /**
     * Upvotes is kept as a String here, while update_user_and_expert_details sends Upvotes as an
     * Integer, so moving a value between them needs parsing.
     */
    private String Upvotes;
    private String Post;
    private String Name;
    private String ViewCount;
    private String Skills;
    private String Experince;
    private String Company;
    private String BioData;
    private String FacebookUrl;
    private String TwitterUrl;
    /**
     * TotalFollower is the only boxed Integer field. getTotalFollower can return null, and
     * unboxing that into an int throws NullPointerException.
     */
    private Integer TotalFollower;


    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Reads postcommentcount, the same field as getPostcommentcount, so the two getters always
     * agree.
     */
    public String getCommentCount() {
        return postcommentcount;
    }

    public void setCommentCount(String postcommentcount) {
        this.postcommentcount = postcommentcount;
    }

    /**
     * Reads postlikecount, the same field as getPostlikecount.
     */
    public String getLikeCount() {
        return postlikecount;
    }

    public String getAnswercount() {
        return answercount;
    }

    public void setAnswercount(String answercount) {
        this.answercount = answercount;
    }

    /**
     * This field is declared among the methods rather than with the others. Java allows that, and
     * like the rest it starts as null.
     */
    private String answercount;


    /**
     * Writes postlikecount, so a later getPostlikecount or getLikeCount returns this value.
     */
    public void setLikeCount(String postlikecount) {
        this.postlikecount = postlikecount;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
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

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }


    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(String isPublished) {
        IsPublished = isPublished;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUSerID() {
        return USerID;
    }

    public void setUSerID(String USerID) {
        this.USerID = USerID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getBioData() {
        return BioData;
    }

    public void setBioData(String bioData) {
        BioData = bioData;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getExperince() {
        return Experince;
    }

    public void setExperince(String experince) {
        Experince = experince;
    }

    public String getSkills() {
        return Skills;
    }

    public void setSkills(String skills) {
        Skills = skills;
    }

    public String getUpvotes() {
        return Upvotes;
    }

    public void setUpvotes(String upvotes) {
        Upvotes = upvotes;
    }

    public String getFacebookUrl() {
        return FacebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        FacebookUrl = facebookUrl;
    }

    public String getTwitterUrl() {
        return TwitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        TwitterUrl = twitterUrl;
    }

    public Integer getTotalFollower() {
        return TotalFollower;
    }

    public void setTotalFollower(Integer totalFollower) {
        TotalFollower = totalFollower;
    }
}
