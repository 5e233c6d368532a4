/*
 * One contract choice, keyed by its dealOrderNumber text, with dealSubject as its label; Gson
 * fills each field by its SerializedName key. selected is a primitive boolean, so a reply without
 * that key leaves it false, while the two String fields stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A contract (deal) that a submission may belong to, known by its deal order number.
 */
@ApiModel(description = "")
public class ContractType implements Serializable {

  @SerializedName("dealOrderNumber")
  private String dealOrderNumber = null;

  @SerializedName("dealSubject")
  private String dealSubject = null;

  @SerializedName("selected")
  private boolean selected = false;

  public String getDealOrderNumber() { return dealOrderNumber; }
  public void setDealOrderNumber(String dealOrderNumber) { this.dealOrderNumber = dealOrderNumber; }
  public String getDealSubject() { return dealSubject; }
  public void setDealSubject(String dealSubject) { this.dealSubject = dealSubject; }
  public boolean getSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
}
