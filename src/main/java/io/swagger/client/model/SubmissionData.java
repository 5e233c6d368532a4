/*
 * Models one submission node as Gson reads or writes it: identifying ids and titles, Boolean
 * flags, integer status codes, a list of Value entries, a list of Attachments and a data list of
 * further SubmissionData objects. Because data has the same type as its owner, the objects form a
 * tree of any depth, and Gson handles the nested levels recursively. All keys here are lower camel
 * case and every field starts as null, so any key absent from the JSON leaves its field null.
 * toString renders the whole tree, nested levels included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SubmissionData implements Serializable {
  
  @SerializedName("submissionId")
  private Integer submissionId = null;

  @SerializedName("submissionTypeId")
  private Integer submissionTypeId = null;
  
  @SerializedName("submissionName")
  private String submissionName = null;
  
  @SerializedName("submissionTypeTitle")
  private String submissionTypeTitle = null;
  
  @SerializedName("dealOrderNumber")
  private String dealOrderNumber = null;
  
  @SerializedName("instituteId")
  private Integer instituteId = null;

  @SerializedName("parentId")
  private Integer parentId = null;
  
  @SerializedName("submissionFieldId")
  private Integer submissionFieldId = null;
  
  /**
   * isOther and isFileUpload are Boolean, so a null left by an absent JSON key must be checked
   * before unboxing, or the unboxing throws NullPointerException.
   */
  @SerializedName("isOther")
  private Boolean isOther = null;
  
  @SerializedName("isFileUpload")
  private Boolean isFileUpload = null;
  
  @SerializedName("values")
  private List<Value> values = null;
  
  /**
   * status and stageStatus are bare integer codes; this class gives no meaning to the numbers and
   * checks no range.
   */
  @SerializedName("status")
  private Integer status = null;
  
  @SerializedName("stageStatus")
  private Integer stageStatus = null;
  
  /**
   * Nested entries of the same type, each with its own data list, so depth is limited only by the
   * JSON. A null or empty list means there are no children at this level.
   */
  @SerializedName("data")
  private List<SubmissionData> data = null;
  
  /**
   * files stays null, not empty, when the JSON has no files key, so code that iterates it must
   * check for null first.
   */
  @SerializedName("files")
  private List<Attachments> files = null;

  
  /**
   * SubmissionId.
   * @return submissionId
  **/
  
  @ApiModelProperty("SubmissionId.")
  public Integer getSubmissionId() {
    return submissionId;
  }

  public void setSubmissionId(Integer submissionId) {
    this.submissionId = submissionId;
  }

  
  /**
   * submissionTypeId.
   * @return submissionTypeId
  **/
  
  @ApiModelProperty("submissionTypeId.")
  public Integer getSubmissionTypeId() {
    return submissionTypeId;
  }

  public void setSubmissionTypeId(Integer submissionTypeId) {
    this.submissionTypeId = submissionTypeId;
  }

  
  /**
   * SubmissionName.
   * @return submissionName
  **/
  
  @ApiModelProperty("SubmissionName.")
  public String getSubmissionName() {
    return submissionName;
  }

  public void setSubmissionName(String submissionName) {
    this.submissionName = submissionName;
  }

  
  /**
   * submissionTypeTitle.
   * @return submissionTypeTitle
  **/
  
  @ApiModelProperty("submissionTypeTitle.")
  public String getSubmissionTypeTitle() {
    return submissionTypeTitle;
  }

  public void setSubmissionTypeTitle(String submissionTypeTitle) {
    this.submissionTypeTitle = submissionTypeTitle;
  }

  
  /**
   * DealOrderNumber.
   * @return dealOrderNumber
  **/
  
  @ApiModelProperty("DealOrderNumber.")
  public String getDealOrderNumber() {
    return dealOrderNumber;
  }

  public void setDealOrderNumber(String dealOrderNumber) {
    this.dealOrderNumber = dealOrderNumber;
  }

  
  /**
   * instituteId.
   * @return instituteId
  **/
  
  @ApiModelProperty("instituteId.")
  public Integer getInstituteId() {
    return instituteId;
  }

  public void setInstituteId(Integer instituteId) {
    this.instituteId = instituteId;
  }

  
  /**
   * ParentId.
   * @return parentId
  **/
  
  @ApiModelProperty("ParentId.")
  public Integer getParentId() {
    return parentId;
  }

  public void setParentId(Integer parentId) {
    this.parentId = parentId;
  }

  
  /**
   * Submission Field Id.
   * @return submissionFieldId
  **/
  
  @ApiModelProperty("Submission Field Id.")
  public Integer getSubmissionFieldId() {
    return submissionFieldId;
  }

  public void setSubmissionFieldId(Integer submissionFieldId) {
    this.submissionFieldId = submissionFieldId;
  }

  
  /**
   * IsOther.
   * @return isOther
  **/
  
  @ApiModelProperty("IsOther.")
  public Boolean getIsOther() {
    return isOther;
  }

  public void setIsOther(Boolean isOther) {
    this.isOther = isOther;
  }

  
  /**
   * isFileUpload.
   * @return isFileUpload
  **/
  
  @ApiModelProperty("isFileUpload.")
  public Boolean getIsFileUpload() {
    return isFileUpload;
  }

  public void setIsFileUpload(Boolean isFileUpload) {
    this.isFileUpload = isFileUpload;
  }

  
  /**
   * 
   * @return values
  **/
  
  @ApiModelProperty("")
  public List<Value> getValues() {
    return values;
  }

  public void setValues(List<Value> values) {
    this.values = values;
  }

  
  /**
   * Status.
   * @return status
  **/
  
  @ApiModelProperty("SubmissionId.")
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  
  /**
   * Stage status.
   * @return stageStatus
  **/
  
  @ApiModelProperty("SubmissionId.")
  public Integer getStageStatus() {
    return stageStatus;
  }

  public void setStageStatus(Integer stageStatus) {
    this.stageStatus = stageStatus;
  }

  
  /**
   * 
   * @return data
  **/
  
  @ApiModelProperty("")
  public List<SubmissionData> getData() {
    return data;
  }

  /**
   * Stores the list itself, not a copy. Adding this object to its own list, directly or further
   * down the tree, creates a cycle.
   */
  public void setData(List<SubmissionData> data) {
    this.data = data;
  }

  
  /**
   * 
   * @return files
  **/
  
  @ApiModelProperty("")
  public List<Attachments> getFiles() {
    return files;
  }

  public void setFiles(List<Attachments> files) {
    this.files = files;
  }


  /**
   * Appends nested data through List.toString, which calls toString on each child, so the output
   * grows with the whole subtree. A tree that contains a cycle would recurse until a
   * StackOverflowError is thrown.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubmissionData {\n");
    
    sb.append("submissionId: ").append(submissionId).append("\n");
    sb.append("submissionTypeId: ").append(submissionTypeId).append("\n");
    sb.append("submissionName: ").append(submissionName).append("\n");
    sb.append("submissionTypeTitle: ").append(submissionTypeTitle).append("\n");
    sb.append("dealOrderNumber: ").append(dealOrderNumber).append("\n");
    sb.append("instituteId: ").append(instituteId).append("\n");
    sb.append("parentId: ").append(parentId).append("\n");
    sb.append("submissionFieldId: ").append(submissionFieldId).append("\n");
    sb.append("isOther: ").append(isOther).append("\n");
    sb.append("isFileUpload: ").append(isFileUpload).append("\n");
    sb.append("values: ").append(values).append("\n");
    sb.append("status: ").append(status).append("\n");
    sb.append("stageStatus: ").append(stageStatus).append("\n");
    sb.append("data: ").append(data).append("\n");
    sb.append("files: ").append(files).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
