/*
 * Gson target for a partner game's detail: data splits into ADInfo, the game's own data, and
 * activityList, its ranking rows. ADInfo holds baseInfo for the header texts, awardList with three
 * separate award groups, and the awardName strings. Fields are written by Gson from keys of the
 * same name, with no setters, and keys the answer lacks stay null.
 */
package com.pellatro.moa.millionsofallies.entity;

import java.util.List;

/**
 * The partner game detail that GameDetailsActivity4 shows, as the backend answers it (Gson bean).
 */
public class XianwanGameDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The capitals must stay, because Gson with its default naming maps a key to the field of
         * exactly that name; renaming this field would leave ADInfo null.
         */
        private ADInfoBean ADInfo;
        /**
         * Rows for RankingAdapter4, which puts name in the first column and ranking in the third.
         */
        private List<ActivityListBean> activityList;

        public ADInfoBean getADInfo() {
            return ADInfo;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ADInfoBean {
            private BaseInfoBean baseInfo;
            private AwardListBean awardList;
            private List<String> awardName;

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            public AwardListBean getAwardList() {
                return awardList;
            }

            public List<String> getAwardName() {
                return awardName;
            }

            /**
             * Every value is a string, appAMoney included, so any amount arrives as text for the
             * caller to show or parse.
             */
            public static class BaseInfoBean {
                private String imgUrl;
                private String adName;
                private String appAMoney;
                private String appShowMsg;
                private String appDescription;
                private String pageName;

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getAdName() {
                    return adName;
                }

                public String getAppAMoney() {
                    return appAMoney;
                }

                public String getAppShowMsg() {
                    return appShowMsg;
                }

                public String getAppDescription() {
                    return appDescription;
                }

                public String getPageName() {
                    return pageName;
                }
            }

            /**
             * Three fixed keys rather than an array: a fourth group in the answer would need a new
             * field here, since Gson skips keys it has no field for.
             */
            public static class AwardListBean {
                private List<AwardBean> award0;
                private List<AwardBean> award1;
                private List<AwardBean> award2;

                public List<AwardBean> getAward0() {
                    return award0;
                }

                public List<AwardBean> getAward1() {
                    return award1;
                }

                public List<AwardBean> getAward2() {
                    return award2;
                }

                /** One award row: what to reach, the reward, and its status. */
                public static class AwardBean {
                    private String name;
                    private String money;
                    private String status;

                    public String getName() {
                        return name;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getStatus() {
                        return status;
                    }
                }
            }
        }

        /** One ranking row: who and their rank. */
        public static class ActivityListBean {
            private String name;
            private String ranking;

            public String getName() {
                return name;
            }

            public String getRanking() {
                return ranking;
            }
        }
    }
}
