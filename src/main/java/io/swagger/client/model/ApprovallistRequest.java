/*
 * Holds the filter, sort and paging criteria of an approval list query as a plain bean that Gson
 * turns into JSON and back. Each field is bound to its JSON key by @SerializedName, so renaming a
 * Java field leaves the wire format unchanged, while changing the annotation string changes it.
 * Every field starts as null and changes only through its setter. With Gson's default settings a
 * null field is left out of the JSON, so an unset criterion is absent rather than sent as an
 * explicit null. toString gives a readable dump of all nineteen fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Swagger annotations only describe the model for generated API documentation; Gson ignores
 * them, so they play no part in serialization.
 */
@ApiModel(description = "")
public class ApprovallistRequest implements Serializable {

  
  /**
   * All fields use boxed types so that null can stand for not set; a primitive field would always
   * carry a value such as 0 or false into the JSON.
   */
  @SerializedName("brandId")
  private Long brandId = null;
  
  @SerializedName("submissionId")
  private Integer submissionId = null;
  
  @SerializedName("sortBy")
  private String sortBy = null;
  
  /**
   * Because this is a Boolean, unboxing the result of getIsSortDesc into a boolean while the field
   * is still null throws NullPointerException.
   */
  @SerializedName("isSortDesc")
  private Boolean isSortDesc = null;
  
  /**
   * The list fields hold whatever list their setter received, and nothing here checks them.
   * Duplicates, null elements and an empty list all reach the JSON as given; an empty list is
   * written as [].
   */
  @SerializedName("reference")
  private List<Integer> reference = null;
  
  @SerializedName("searchKeyword")
  private String searchKeyword = null;
  
  @SerializedName("createdUserId")
  private List<Integer> createdUserId = null;
  
  @SerializedName("companies")
  private List<Integer> companies = null;
  
  @SerializedName("stages")
  private List<Integer> stages = null;
  
  @SerializedName("sections")
  private List<Integer> sections = null;
  
  @SerializedName("statusList")
  private List<String> statusList = null;

  @SerializedName("stageStatus")
  private List<Integer> stageStatus = null;
  
  /**
   * currentPage and pageSize pass through without range checks, so zero or negative values are
   * sent unchanged.
   */
  @SerializedName("currentPage")
  private Long currentPage = null;
  
  @SerializedName("pageSize")
  private Long pageSize = null;
  
  @SerializedName("isArchive")
  private Boolean isArchive = null;
  
  /**
   * fromDate and toDate are plain strings that this class never parses, so no date format is
   * enforced here.
   */
  @SerializedName("fromDate")
  private String fromDate = null;
  
  @SerializedName("toDate")
  private String toDate = null;
  
  @SerializedName("isContract")
  private Boolean isContract = null;
  
  /**
   * This key is spelled IsInstitute with a capital I, unlike the other keys. Gson matches names
   * case-sensitively, so incoming JSON that uses isInstitute would leave this field null.
   */
  @SerializedName("IsInstitute")
  private Boolean isInstitute = null;
  
 
  /**
   * brand id
   * @return brandId
  **/
  @ApiModelProperty("brand id")
  public Long getBrandId() {
    return brandId;
  }

  public void setBrandId(Long brandId) {
    this.brandId = brandId;
  }

  
  /**
   * submission id
   * @return submissionId
  **/
  @ApiModelProperty("submission id")
  public  Integer getSubmissionId() {
    return submissionId;
  }

  public void setSubmissionId(Integer submissionId) {
    this.submissionId = submissionId;
  }

  
  /**
   * sort by.
   * @return sortBy
  **/
  @ApiModelProperty("sort by.")
  public String getSortBy() {
    return sortBy;
  }

  public void setSortBy(String sortBy) {
    this.sortBy = sortBy;
  }

  
  /**
   * is sort desc.
   * @return isSortDesc
  **/
  @ApiModelProperty("is sort desc.")
  public Boolean getIsSortDesc() {
    return isSortDesc;
  }

  public void setIsSortDesc(Boolean isSortDesc) {
    this.isSortDesc = isSortDesc;
  }

  
  /**
   * reference.
   * @return reference
  **/
  @ApiModelProperty("stage status.")
  public List<Integer> getReference() {
    return reference;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes the caller makes to that
   * list show up in this request and in its JSON.
   */
  public void setReference(List<Integer> reference) {
    this.reference = reference;
  }

  
  /**
   * search keyword.
   * @return searchKeyword
  **/
  @ApiModelProperty("reference.")
  public String getSearchKeyword() {
    return searchKeyword;
  }

  public void setSearchKeyword(String searchKeyword) {
    this.searchKeyword = searchKeyword;
  }

  
  /**
   * created user.
   * @return createdUserId
  **/
  
  @ApiModelProperty("created user.")
  public List<Integer> getCreatedUserId() {
    return createdUserId;
  }

  public void setCreatedUserId(List<Integer> createdUserId) {
    this.createdUserId = createdUserId;
  }

  
  /**
   * companies.
   * @return companies
  **/
  
  @ApiModelProperty("companies.")
  public List<Integer> getCompanies() {
    return companies;
  }

  public void setCompanies(List<Integer> companies) {
    this.companies = companies;
  }

  
  /**
   * stages.
   * @return stages
  **/
  
  @ApiModelProperty("stages.")
  public List<Integer> getStages() {
    return stages;
  }

  public void setStages(List<Integer> stages) {
    this.stages = stages;
  }

  
  /**
   * sections.
   * @return sections
  **/
  
  @ApiModelProperty("sections.")
  public List<Integer> getSections() {
    return sections;
  }

  public void setSections(List<Integer> sections) {
    this.sections = sections;
  }

  
  /**
   * status list.
   * @return statusList
  **/
  
  @ApiModelProperty("status list.")
  public List<String> getStatusList() {
    return statusList;
  }

  public void setStatusList(List<String> statusList) {
    this.statusList = statusList;
  }
  
  /**
   * stage status.
   * @return stageStatus
  **/
  @ApiModelProperty("stage status.")
  public List<Integer> getStageStatus() {
    return stageStatus;
  }

  public void setStageStatus(List<Integer> stageStatus) {
    this.stageStatus = stageStatus;
  }

 
  /**
   * current page
   * @return currentPage
   */
  @ApiModelProperty("current page")
  public Long getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(Long currentPage) {
    this.currentPage = currentPage;
  }

  
  /**
   * pageSize
   * @return pageSize
   */
  @ApiModelProperty("pageSize")
  public Long getPageSize() {
    return pageSize;
  }

  public void setPageSize(Long pageSize) {
    this.pageSize = pageSize;
  }

  
  /**
   * isArchive.
   * @return isArchive
   */
  
  @ApiModelProperty("isArchive.")
  public Boolean getIsArchive() {
    return isArchive;
  }

  public void setIsArchive(Boolean isArchive) {
    this.isArchive = isArchive;
  }

  
  /**
   * fromDate.
   * @return fromDate
  **/
  
  @ApiModelProperty("fromDate.")
  public String getFromDate() {
    return fromDate;
  }

  public void setFromDate(String fromDate) {
    this.fromDate = fromDate;
  }

  
  /**
   * toDate.
   * @return toDate
  **/
  
  @ApiModelProperty("toDate.")
  public String getToDate() {
    return toDate;
  }

  public void setToDate(String toDate) {
    this.toDate = toDate;
  }

  
  /**
   * isContract.
   * @return isContract
  **/
  
  @ApiModelProperty("isContract.")
  public Boolean getIsContract() {
    return isContract;
  }

  public void setIsContract(Boolean isContract) {
    this.isContract = isContract;
  }

  
  /**
   * IsInstitute.
   * @return isInstitute
  **/
  
  @ApiModelProperty("IsInstitute.")
  public Boolean getIsInstitute() {
    return isInstitute;
  }

  public void setIsInstitute(Boolean isInstitute) {
    this.isInstitute = isInstitute;
  }


  /**
   * Builds one line per field in declaration order. StringBuilder.append writes a null value as
   * the text null and renders a list through its own toString, for example reference: [3, 7].
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApprovallistRequest {\n");
    
    sb.append("brandId: ").append(brandId).append("\n");
    sb.append("submissionId: ").append(submissionId).append("\n");
    sb.append("sortBy: ").append(sortBy).append("\n");
    sb.append("isSortDesc: ").append(isSortDesc).append("\n");
    sb.append("reference: ").append(reference).append("\n");
    sb.append("searchKeyword: ").append(searchKeyword).append("\n");
    sb.append("createdUserId: ").append(createdUserId).append("\n");
    sb.append("companies: ").append(companies).append("\n");
    sb.append("stages: ").append(stages).append("\n");
    sb.append("sections: ").append(sections).append("\n");
    sb.append("statusList: ").append(statusList).append("\n");
    sb.append("stageStatus: ").append(stageStatus).append("\n");
    sb.append("currentPage: ").append(currentPage).append("\n");
    sb.append("pageSize: ").append(pageSize).append("\n");
    sb.append("isArchive: ").append(isArchive).append("\n");
    sb.append("fromDate: ").append(fromDate).append("\n");
    sb.append("toDate: ").append(toDate).append("\n");
    sb.append("isContract: ").append(isContract).append("\n");
    sb.append("isInstitute: ").append(isInstitute).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
