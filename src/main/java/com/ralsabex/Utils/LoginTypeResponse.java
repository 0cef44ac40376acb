/*
 * Holds one server reply: status code, message, expert flag and reward as strings, plus a list of
 * LoginDATA records.
 */
package com.ralsabex.Utils;

import java.util.ArrayList;

public class LoginTypeResponse {
   public String StatusCode;
   public String IsExpert;
   public String Reward;


   public String getReward() {
      return Reward;
   }

   public void setReward(String reward) {
      Reward = reward;
   }

   public String getIsExpert() {
      return IsExpert;
   }

   public void setIsExpert(String isExpert) {
      IsExpert = isExpert;
   }


   public String getMessage() {
      return Message;
   }

   public void setMessage(String message) {
      Message = message;
   }

   public String Message;

   public String getStatusCode() {
      return StatusCode;
   }

   public void setStatusCode(String statusCode) {
      StatusCode = statusCode;
   }

   /**
    * Returns the stored list itself, not a copy, so changes the caller makes show up here; it is
    * null until set.
    */
   public ArrayList<LoginDATA> getData() {
      return Data;
   }

   /**
    * Keeps the caller's list reference as given.
    */
   public void setData(ArrayList<LoginDATA> data) {
      Data = data;
   }

   public ArrayList<LoginDATA> Data;

}
