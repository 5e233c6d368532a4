/*
 * Collects the values of a submission request: flags and ids, naming and file details, and a list
 * of CreateSubmissionField entries under the Data key. Gson maps each field to the key in its
 * @SerializedName. Most keys here are capitalised, such as IsSubmitted and BrandId, while
 * submissionTypeId stays lower-case, so the annotation's exact spelling, not the Java name,
 * decides the wire format. Every field starts as null; with Gson's default settings nulls are
 * dropped from the output, so a request carries only the values that were set. toString lists all
 * fourteen fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CreateSubmissionRequest implements Serializable {
  
  /**
   * isSubmitted is a Boolean, so it has three states: true, false and null. Null means not set
   * and, under default Gson settings, not sent.
   */
  @SerializedName("IsSubmitted")
  private Boolean isSubmitted = null;
  
  @SerializedName("BrandId")
  private Integer brandId = null;
  
  /**
   * contractId is a String while the other ids are Integer, so it is written as a JSON string
   * rather than a number.
   */
  @SerializedName("ContractId")
  private String contractId = null;
  
  @SerializedName("SubmissionId")
  private Integer submissionId = null;

  /**
   * This key alone keeps a lower-case first letter. Gson compares keys case-sensitively, so JSON
   * carrying SubmissionTypeId would not fill this field.
   */
  @SerializedName("submissionTypeId")
  private Integer submissionTypeId = null;

  @SerializedName("SubmissionName")
  private String submissionName = null;

  @SerializedName("DealOrderNumber")
  private String dealOrderNumber = null;

  @SerializedName("InstituteId")
  private Integer instituteId = null;

  @SerializedName("ParentId")
  private Integer parentId = null;
  
  /**
   * actualFileName and fileName are separate strings; nothing here relates one to the other or
   * checks either of them.
   */
  @SerializedName("ActualFileName")
  private String actualFileName = null;
  
  @SerializedName("FileName")
  private String fileName = null;

  @SerializedName("FileDescription")
  private String fileDescription = null;

  @SerializedName("ThumbPDFUrl")
  private String thumbPDFUrl = null;

  /**
   * setData stores the given list as is, without copying it. Gson writes each element as a nested
   * object, an empty list becomes [], and a null list is left out under default settings.
   */
  @SerializedName("Data")
  private List<CreateSubmissionField> data = null;

  
  /**
   * IsSubmitted.
   * @return isSubmitted
  **/
  
  @ApiModelProperty("IsSubmitted.")
  public Boolean getIsSubmitted() {
    return isSubmitted;
  }

  public void setIsSubmitted(Boolean isSubmitted) {
    this.isSubmitted = isSubmitted;
  }

  
  /**
   * BrandId.
   * @return brandId
  **/
  
  @ApiModelProperty("BrandId.")
  public Integer getBrandId() {
    return brandId;
  }

  public void setBrandId(Integer brandId) {
    this.brandId = brandId;
  }

  
  /**
   * ContractId.
   * @return contractId
  **/
  
  @ApiModelProperty("ContractId.")
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  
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
   * ActualFileName.
   * @return actualFileName
  **/
  
  @ApiModelProperty("ActualFileName.")
  public String getActualFileName() {
    return actualFileName;
  }

  public void setActualFileName(String actualFileName) {
    this.actualFileName = actualFileName;
  }

  
  /**
   * FileName.
   * @return fileName
  **/
  
  @ApiModelProperty("FileName.")
  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  
  /**
   * FileDescription.
   * @return fileDescription
  **/
  
  @ApiModelProperty("FileDescription.")
  public String getFileDescription() {
    return fileDescription;
  }

  public void setFileDescription(String fileDescription) {
    this.fileDescription = fileDescription;
  }
  /**
   * ThumbPDFUrl.
   * @return thumbPDFUrl
   **/

  @ApiModelProperty("FileDescription.")
  public String  getThumbPDFUrl() {
    return thumbPDFUrl;
  }

  public void setThumbPDFUrl(String  thumbPDFUrl) {
    this.thumbPDFUrl = thumbPDFUrl;
  }

  
  /**
   * 
   * @return data
  **/
  
  @ApiModelProperty("")
  public List<CreateSubmissionField> getData() {
    return data;
  }

  public void setData(List<CreateSubmissionField> data) {
    this.data = data;
  }


  /**
   * Writes the fields in declaration order. data is printed through List.toString, which calls
   * toString on each CreateSubmissionField element in turn.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateSubmissionRequest {\n");
    
    sb.append("isSubmitted: ").append(isSubmitted).append("\n");
    sb.append("brandId: ").append(brandId).append("\n");
    sb.append("contractId: ").append(contractId).append("\n");
    sb.append("submissionId: ").append(submissionId).append("\n");
    sb.append("submissionTypeId: ").append(submissionTypeId).append("\n");
    sb.append("submissionName: ").append(submissionName).append("\n");
    sb.append("dealOrderNumber: ").append(dealOrderNumber).append("\n");
    sb.append("instituteId: ").append(instituteId).append("\n");
    sb.append("parentId: ").append(parentId).append("\n");
    sb.append("actualFileName: ").append(actualFileName).append("\n");
    sb.append("fileName: ").append(fileName).append("\n");
    sb.append("fileDescription: ").append(fileDescription).append("\n");
    sb.append("thumbPDFUrl: ").append(thumbPDFUrl).append("\n");
    sb.append("data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
