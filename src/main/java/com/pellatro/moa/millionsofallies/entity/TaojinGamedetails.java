/*
 * Gson fills these beans by reflection from JSON keys that match the field names; there are no
 * setters, so the app only reads them. The outer object holds only data, and DataBean carries the
 * header texts, the tip lines, the account pairs, the subtask groups and one ranking. A key
 * missing from the answer leaves its field null, or 0 for an int, so lists must be checked before
 * they are used.
 */
package com.pellatro.moa.millionsofallies.entity;

import java.util.List;

/**
 * The task detail that GameDetailsActivity3 shows, as the backend answers it (Gson bean).
 */
public class TaojinGamedetails {
    /**
     * Null when the answer carries no data object; every read of the detail goes through this one
     * getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String appName;
        /**
         * days and canPlay are ints, so an absent key reads as 0 rather than null; the other
         * scalars are strings even where they hold numbers, such as goldSum and cateid.
         */
        private int days;
        private String goldSum;
        private String cateid;
        private int canPlay;
        private String credentialID;
        private String urlDownload;
        private List<String> content;
        private List<AccountInfoBean> accountInfo;
        /**
         * One entry per reward group, each a title with its rows; TaojinGameDetailsRewardAdapter
         * is built on the list of a single entry.
         */
        private List<SubTaskListBean> subTaskList;
        /**
         * A single object, not an array; RankingAdapter1 takes its rows together with a separate
         * description string for the first row.
         */
        private RankingListBean rankingList;

        public String getLogo() {
            return logo;
        }

        public String getAppName() {
            return appName;
        }

        public int getDays() {
            return days;
        }

        public String getGoldSum() {
            return goldSum;
        }

        public String getCateid() {
            return cateid;
        }

        public int getCanPlay() {
            return canPlay;
        }

        public String getCredentialID() {
            return credentialID;
        }

        public String getUrlDownload() {
            return urlDownload;
        }

        public List<String> getContent() {
            return content;
        }

        public List<AccountInfoBean> getAccountInfo() {
            return accountInfo;
        }

        public List<SubTaskListBean> getSubTaskList() {
            return subTaskList;
        }

        public RankingListBean getRankingList() {
            return rankingList;
        }

        public static class AccountInfoBean {
            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * A titled group of reward rows; when the answer has no list key, list stays null and
         * RowAdapter then shows no rows.
         */
        public static class SubTaskListBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /** One reward row: what to reach, the reward, and its status. */
            public static class ListBean {
                private String name;
                private String gold;
                private String status;

                public String getName() {
                    return name;
                }

                public String getGold() {
                    return gold;
                }

                public String getStatus() {
                    return status;
                }
            }
        }

        /**
         * A name and a description as plain strings plus the rows; a null list again shows as an
         * empty ranking through RowAdapter.
         */
        public static class RankingListBean {
            private String rankingName;
            private String rankingDesc;
            private List<ListBean> list;

            public String getRankingName() {
                return rankingName;
            }

            public String getRankingDesc() {
                return rankingDesc;
            }

            public List<ListBean> getList() {
                return list;
            }

            /** One ranking row: who and their rank. */
            public static class ListBean {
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
}
