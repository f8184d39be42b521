/*
 * Holds the nested request data for creating a flow in one step as a tree of plain mutable
 * objects. The tree has one top-level holder with a single flow-info object and four lists, plus
 * static nested classes for each list element and sub-object. Each setter stores the given value
 * and returns the same instance, so a caller can build the whole tree in one chained expression;
 * no method checks or copies what it is given. Each class overrides toString to print its fields
 * in brackets. Because these strings concatenate child objects and lists, calling toString on the
 * top holder prints the whole tree.
 */
package com.tg.dsp.model.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. A reader of
 * an unfilled instance gets null from each getter, not an empty list or an empty flow-info object.
 */
public class CreateFlowOneStepParameterModel {

    /**
     * Builds its text by string concatenation, which turns null fields into the word null and
     * calls toString on the others. Each list prints through its own toString, showing every
     * element in the element class's format; for example, a docs list with one element prints as
     * docs=[DocsBean [fileId=a, fileName=b.pdf]].
     */
    @Override
    public String toString() {
        return "CreateFlowOneStepParameterModel [flowInfo=" + flowInfo + ", attachments=" + attachments + ", docs="
                + docs + ", copiers=" + copiers + ", signers=" + signers + "]";
    }

    /**
     * A single object, not a list like the other four fields, so exactly one flow-info tree
     * belongs to each holder.
     */
    private FlowInfoBean flowInfo;
    /**
     * Each list setter keeps the reference it is given, so later changes the caller makes to that
     * list are seen here and in toString, and the getter hands the same list back.
     */
    private List<AttachmentsBean> attachments;
    private List<DocsBean> docs;
    private List<CopiersBean> copiers;
    private List<SignersBean> signers;

    public FlowInfoBean getFlowInfo() {
        return flowInfo;
    }

    /**
     * Returns this rather than void so setters chain; for example, new
     * CreateFlowOneStepParameterModel().setFlowInfo(info).setDocs(docs) yields the one instance
     * with both fields set and the other three still null.
     */
    public CreateFlowOneStepParameterModel setFlowInfo(FlowInfoBean flowInfo) {
        this.flowInfo = flowInfo;
        return this;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public CreateFlowOneStepParameterModel setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
        return this;
    }

    public List<DocsBean> getDocs() {
        return docs;
    }

    public CreateFlowOneStepParameterModel setDocs(List<DocsBean> docs) {
        this.docs = docs;
        return this;
    }

    public List<CopiersBean> getCopiers() {
        return copiers;
    }

    public CreateFlowOneStepParameterModel setCopiers(List<CopiersBean> copiers) {
        this.copiers = copiers;
        return this;
    }

    public List<SignersBean> getSigners() {
        return signers;
    }

    public CreateFlowOneStepParameterModel setSigners(List<SignersBean> signers) {
        this.signers = signers;
        return this;
    }

    /**
     * Mixes primitives and references. The boolean, int and long fields start as false or 0 when
     * not set, so an unset value cannot be told apart from an explicit false or 0, while the two
     * strings and the config object start as null.
     */
    public static class FlowInfoBean {

        private boolean autoInitiate;
        private boolean autoArchive;
        private String businessScene;
        /**
         * Stored as given with no range check; contractRemind is an int while the two validity
         * fields are long, so only those two accept values above 2147483647.
         */
        private int contractRemind;
        private long contractValidity;
        private FlowConfigInfoBean flowConfigInfo;
        private String remark;
        private long signValidity;

        /**
         * Prints autoArchive before autoInitiate, the reverse of the field order, then the rest in
         * declaration order; flowConfigInfo is expanded through its own toString, or printed as
         * null when unset.
         */
        @Override
        public String toString() {
            return "FlowInfoBean [autoArchive=" + autoArchive + ", autoInitiate=" + autoInitiate + ", businessScene="
                    + businessScene + ", contractRemind=" + contractRemind + ", contractValidity=" + contractValidity
                    + ", flowConfigInfo=" + flowConfigInfo + ", remark=" + remark + ", signValidity=" + signValidity
                    + "]";
        }

        public boolean isAutoArchive() {
            return autoArchive;
        }

        /**
         * Each setter of this class returns the FlowInfoBean itself, so a chain started here stays
         * on this object; the finished object is then passed to the outer setFlowInfo to attach
         * it.
         */
        public FlowInfoBean setAutoArchive(boolean autoArchive) {
            this.autoArchive = autoArchive;
            return this;
        }

        public boolean isAutoInitiate() {
            return autoInitiate;
        }

        public FlowInfoBean setAutoInitiate(boolean autoInitiate) {
            this.autoInitiate = autoInitiate;
            return this;
        }

        public String getBusinessScene() {
            return businessScene;
        }

        public FlowInfoBean setBusinessScene(String businessScene) {
            this.businessScene = businessScene;
            return this;
        }

        public int getContractRemind() {
            return contractRemind;
        }

        public FlowInfoBean setContractRemind(int contractRemind) {
            this.contractRemind = contractRemind;
            return this;
        }

        public long getContractValidity() {
            return contractValidity;
        }

        public FlowInfoBean setContractValidity(long contractValidity) {
            this.contractValidity = contractValidity;
            return this;
        }

        public FlowConfigInfoBean getFlowConfigInfo() {
            return flowConfigInfo;
        }

        /**
         * Keeps the reference, so a FlowConfigInfoBean changed after this call is changed here
         * too.
         */
        public FlowInfoBean setFlowConfigInfo(FlowConfigInfoBean flowConfigInfo) {
            this.flowConfigInfo = flowConfigInfo;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        public FlowInfoBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public long getSignValidity() {
            return signValidity;
        }

        public FlowInfoBean setSignValidity(long signValidity) {
            this.signValidity = signValidity;
            return this;
        }

        /**
         * Four string settings, each null until set and stored exactly as given; no value is
         * checked, trimmed or parsed.
         */
        public static class FlowConfigInfoBean {

            private String noticeDeveloperUrl;
            private String noticeType;
            private String redirectUrl;
            private String signPlatform;

            @Override
            public String toString() {
                return "FlowConfigInfoBean [noticeDeveloperUrl=" + noticeDeveloperUrl + ", noticeType=" + noticeType
                        + ", redirectUrl=" + redirectUrl + ", signPlatform=" + signPlatform + "]";
            }

            public String getNoticeDeveloperUrl() {
                return noticeDeveloperUrl;
            }

            public FlowConfigInfoBean setNoticeDeveloperUrl(String noticeDeveloperUrl) {
                this.noticeDeveloperUrl = noticeDeveloperUrl;
                return this;
            }

            public String getNoticeType() {
                return noticeType;
            }

            public FlowConfigInfoBean setNoticeType(String noticeType) {
                this.noticeType = noticeType;
                return this;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public FlowConfigInfoBean setRedirectUrl(String redirectUrl) {
                this.redirectUrl = redirectUrl;
                return this;
            }

            public String getSignPlatform() {
                return signPlatform;
            }

            public FlowConfigInfoBean setSignPlatform(String signPlatform) {
                this.signPlatform = signPlatform;
                return this;
            }
        }
    }

    /**
     * Same two-string shape as DocsBean, but its toString prints attachmentName before fileId.
     */
    public static class AttachmentsBean {

        private String attachmentName;
        private String fileId;

        @Override
        public String toString() {
            return "AttachmentsBean [attachmentName=" + attachmentName + ", fileId=" + fileId + "]";
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public AttachmentsBean setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
            return this;
        }

        public String getFileId() {
            return fileId;
        }

        public AttachmentsBean setFileId(String fileId) {
            this.fileId = fileId;
            return this;
        }
    }

    /**
     * Its toString prints fileId first; the outer holder's docs list prints each element this way.
     */
    public static class DocsBean {

        private String fileId;
        private String fileName;

        @Override
        public String toString() {
            return "DocsBean [fileId=" + fileId + ", fileName=" + fileName + "]";
        }

        public String getFileId() {
            return fileId;
        }

        public DocsBean setFileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public String getFileName() {
            return fileName;
        }

        public DocsBean setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }

    /**
     * copierIdentityAccountType is an int that reads 0 when never set, while the two id strings
     * read null.
     */
    public static class CopiersBean {

        private String copierAccountId;
        private String copierIdentityAccountId;
        private int copierIdentityAccountType;

        @Override
        public String toString() {
            return "CopiersBean [copierAccountId=" + copierAccountId + ", copierIdentityAccountId="
                    + copierIdentityAccountId + ", copierIdentityAccountType=" + copierIdentityAccountType + "]";
        }

        public String getCopierAccountId() {
            return copierAccountId;
        }

        public CopiersBean setCopierAccountId(String copierAccountId) {
            this.copierAccountId = copierAccountId;
            return this;
        }

        public String getCopierIdentityAccountId() {
            return copierIdentityAccountId;
        }

        public CopiersBean setCopierIdentityAccountId(String copierIdentityAccountId) {
            this.copierIdentityAccountId = copierIdentityAccountId;
            return this;
        }

        public int getCopierIdentityAccountType() {
            return copierIdentityAccountType;
        }

        public CopiersBean setCopierIdentityAccountType(int copierIdentityAccountType) {
            this.copierIdentityAccountType = copierIdentityAccountType;
            return this;
        }
    }

    /**
     * The toString override comes before the field declarations; Java resolves fields regardless
     * of member order, so moving members within the class changes nothing.
     */
    public static class SignersBean {
        @Override
        public String toString() {
            return "SignersBean [platformSign=" + platformSign + ", signOrder=" + signOrder + ", thirdOrderNo="
                    + thirdOrderNo + ", signfields=" + signfields + ", signerAccount=" + signerAccount + "]";
        }

        private boolean platformSign;
        private int signOrder;
        private String thirdOrderNo;
        /**
         * Each signer owns its own list of SignfieldsBean; the signer's toString prints this list
         * element by element through SignfieldsBean.toString.
         */
        private List<SignfieldsBean> signfields;
        private SignerAccount signerAccount;

        /**
         * Accessors for signerAccount come first here, but toString prints it last, after
         * signfields.
         */
        public SignerAccount getSignerAccount() {
            return signerAccount;
        }

        public SignersBean setSignerAccount(SignerAccount signerAccount) {
            this.signerAccount = signerAccount;
            return this;
        }

        public boolean isPlatformSign() {
            return platformSign;
        }

        public SignersBean setPlatformSign(boolean platformSign) {
            this.platformSign = platformSign;
            return this;
        }

        public int getSignOrder() {
            return signOrder;
        }

        /**
         * Stored as given; nothing here compares signOrder across the signers list, so equal or
         * zero values are kept as they are.
         */
        public SignersBean setSignOrder(int signOrder) {
            this.signOrder = signOrder;
            return this;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public SignersBean setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
            return this;
        }

        public List<SignfieldsBean> getSignfields() {
            return signfields;
        }

        public SignersBean setSignfields(List<SignfieldsBean> signfields) {
            this.signfields = signfields;
            return this;
        }

        /**
         * Holds nine fields. The boolean and three int fields default to false and 0; the three
         * strings and the two sub-objects default to null. toString prints them in declaration
         * order and expands posBean and signDateBean through their own toString.
         */
        public static class SignfieldsBean {
            @Override
            public String toString() {
                return "SignfieldsBean [autoExecute=" + autoExecute + ", actorIndentityType=" + actorIndentityType
                        + ", fileId=" + fileId + ", posBean=" + posBean + ", sealType=" + sealType + ", signDateBean="
                        + signDateBean + ", signType=" + signType + ", signerRoleType=" + signerRoleType + ", width="
                        + width + "]";
            }

            private boolean autoExecute;
            private int actorIndentityType;
            private String fileId;
            private PosBeanBean posBean;
            private String sealType;
            private SignDateBeanBean signDateBean;
            private int signType;
            private String signerRoleType;
            private int width;

            public boolean isAutoExecute() {
                return autoExecute;
            }

            public SignfieldsBean setAutoExecute(boolean autoExecute) {
                this.autoExecute = autoExecute;
                return this;
            }

            public int getActorIndentityType() {
                return actorIndentityType;
            }

            public SignfieldsBean setActorIndentityType(int actorIndentityType) {
                this.actorIndentityType = actorIndentityType;
                return this;
            }

            public String getFileId() {
                return fileId;
            }

            public SignfieldsBean setFileId(String fileId) {
                this.fileId = fileId;
                return this;
            }

            public PosBeanBean getPosBean() {
                return posBean;
            }

            public SignfieldsBean setPosBean(PosBeanBean posBean) {
                this.posBean = posBean;
                return this;
            }

            public String getSealType() {
                return sealType;
            }

            public SignfieldsBean setSealType(String sealType) {
                this.sealType = sealType;
                return this;
            }

            public SignDateBeanBean getSignDateBean() {
                return signDateBean;
            }

            public SignfieldsBean setSignDateBean(SignDateBeanBean signDateBean) {
                this.signDateBean = signDateBean;
                return this;
            }

            public int getSignType() {
                return signType;
            }

            public SignfieldsBean setSignType(int signType) {
                this.signType = signType;
                return this;
            }

            public String getSignerRoleType() {
                return signerRoleType;
            }

            public SignfieldsBean setSignerRoleType(String signerRoleType) {
                this.signerRoleType = signerRoleType;
                return this;
            }

            public int getWidth() {
                return width;
            }

            public SignfieldsBean setWidth(int width) {
                this.width = width;
                return this;
            }

            /**
             * posPage is kept as a String while posX and posY are int, so the page value passes
             * through as text and the two coordinates read 0 when unset.
             */
            public static class PosBeanBean {
                @Override
                public String toString() {
                    return "PosBeanBean [posPage=" + posPage + ", posX=" + posX + ", posY=" + posY + "]";
                }

                private String posPage;
                private int posX;
                private int posY;

                public String getPosPage() {
                    return posPage;
                }

                public PosBeanBean setPosPage(String posPage) {
                    this.posPage = posPage;
                    return this;
                }

                public int getPosX() {
                    return posX;
                }

                public PosBeanBean setPosX(int posX) {
                    this.posX = posX;
                    return this;
                }

                public int getPosY() {
                    return posY;
                }

                public PosBeanBean setPosY(int posY) {
                    this.posY = posY;
                    return this;
                }
            }

            /**
             * fontSize defaults to 0 and format to null; both are stored without validation.
             */
            public static class SignDateBeanBean {
                @Override
                public String toString() {
                    return "SignDateBeanBean [fontSize=" + fontSize + ", format=" + format + "]";
                }

                private int fontSize;
                private String format;

                public int getFontSize() {
                    return fontSize;
                }

                public SignDateBeanBean setFontSize(int fontSize) {
                    this.fontSize = fontSize;
                    return this;
                }

                public String getFormat() {
                    return format;
                }

                public SignDateBeanBean setFormat(String format) {
                    this.format = format;
                    return this;
                }
            }
        }

        /**
         * Two string ids, both null until set; its toString prints signerAccountId first.
         */
        public static class SignerAccount {
            @Override
    	    public String toString() {
    	        return "SignerAccount [signerAccountId=" + signerAccountId
    	                + ", authorizedAccountId=" + authorizedAccountId + "]";
    	    }

            private String signerAccountId;
            private String authorizedAccountId;

            public String getSignerAccountId() {
                return signerAccountId;
            }

            public SignerAccount setSignerAccountId(String signerAccountId) {
                this.signerAccountId = signerAccountId;
                return this;
            }

            public String getAuthorizedAccountId() {
                return authorizedAccountId;
            }

            public SignerAccount setAuthorizedAccountId(String authorizedAccountId) {
                this.authorizedAccountId = authorizedAccountId;
                return this;
            }
        }
    }
}
