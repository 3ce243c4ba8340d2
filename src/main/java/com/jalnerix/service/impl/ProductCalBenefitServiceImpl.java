/*
 * Builds benefit illustration rows for an insurance proposal by feeding its applicant, insured
 * parties and risks into a calculation engine and reshaping the per-year results into maps.
 * calcFamilyOrPersonBenefit splits the work by insured: one insured is calculated directly,
 * several are calculated in parallel as separate two-party proposals, and each result list is
 * cached under a key derived from the proposal. For one insured, the risks are grouped by product
 * and each group runs as a benefitProductRisk task on a shared pool. Each task builds a Context,
 * walks every main risk with its riders from the product tree, and lets calculateRiskBenefitItem
 * collect year rows that setRiskBenefitItem turns into one result row per main risk. The Context
 * is mutable and shared across all groups in a task, so the order of set and clear calls on it
 * matters.
 */
package com.jalnerix.service.impl;

import com.jalnerix.cache.CacheManager;
import com.jalnerix.config.CalcCashValueConfig;
import com.jalnerix.config.RedisReadTimeConfig;
import com.jalnerix.context.Applicant;
import com.jalnerix.context.Context;
import com.jalnerix.context.Insured;
import com.jalnerix.context.Order;
import com.jalnerix.context.Party;
import com.jalnerix.context.Risk;
import com.jalnerix.log.Ulog;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.model.PartyInfoVo;
import com.jalnerix.model.PolicyRiskVo;
import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.model.Prp_Propose_Receive;
import com.jalnerix.model.bo.BenefitCalculateCacheBO;
import com.jalnerix.msg.Return;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.msg.pojo.Message;
import com.jalnerix.service.IProductCalBenefitService;
import com.jalnerix.service.IProductService;
import com.jalnerix.service.IRiskAttrService;
import com.jalnerix.util.BaseDictConstant;
import com.jalnerix.util.BenefitThreadPoolUtil;
import com.jalnerix.util.EngineCalculateUtil;
import com.jalnerix.util.ErrorConst;
import com.jalnerix.util.GiContextHolder;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.md5.Md5;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that implements the benefit illustration call; its helper methods share no
 * instance state apart from the injected services and the two static tables.
 */
@Service
public class ProductCalBenefitServiceImpl implements IProductCalBenefitService {

    /**
     * Supplies the product tree (main risks, riders, liabilities and their index lists) that
     * drives which risks are calculated and which columns appear.
     */
    @Autowired
    private IProductService productService;

    /**
     * Sets risk attributes on the Context before each non-904 risk is calculated.
     */
    @Autowired
    private IRiskAttrService riskAttrService;

    /**
     * Holds the list of risk codes whose calculation way is set to "preium"; every other A, M or P
     * risk gets "faceAmnt".
     */
    @Autowired
    private CalcCashValueConfig calcCashValueConfig;

    /**
     * Supplies the expiry passed to every cache write, on both hits and misses.
     */
    @Autowired
    private RedisReadTimeConfig redisConfig;

    /**
     * Index codes that stay in the output for 904 risks with the dividend flag set, and that
     * filterBenefitTittle keeps as titles; the list is only read after the static block fills it.
     */
    private static List<String> noChangeBenefit = new ArrayList<>();

    /**
     * Maps the concatenated suffix digits of a PKL11237 proposal's D risks to the dmgRiskCode set
     * on its risks; a combination with no entry yields null.
     */
    public static Map<String, String> changeRiskCodeMap;

    static {
        noChangeBenefit.add("insure_year");
        noChangeBenefit.add("insure_age");
        noChangeBenefit.add("lump_sum_premium");
        noChangeBenefit.add("insure_year");
        noChangeBenefit.add("insure_age");
        noChangeBenefit.add("sumAddAmount");
        noChangeBenefit.add("sumReceive");
        noChangeBenefit.add("receiveAmount");
        noChangeBenefit.add("addAmount");
        // Keys are built in getContextValue by joining the text after the last '-' of each
        // matching risk code in list order, e.g. codes L11237-1 and L11237-2 give "12", which maps
        // to "2".
        changeRiskCodeMap = new HashMap<>();
        changeRiskCodeMap.put("1", "1");
        changeRiskCodeMap.put("12", "2");
        changeRiskCodeMap.put("13", "3");
        changeRiskCodeMap.put("145", "4");
        changeRiskCodeMap.put("123", "5");
        changeRiskCodeMap.put("1245", "6");
        changeRiskCodeMap.put("1345", "7");
        changeRiskCodeMap.put("12345", "8");
    }

    @Override
    public ReturnMsg calProductBenefit(ProposalInfoVo proposalInfoVo) {
        // The calculated list becomes the data list of the returned message; errors surface as
        // BusinessException rather than an error message.
        Return msg = new Return();
        // 调用核心计算引擎获取利益演示数据
        List<Map<String, Object>> riskBenefit = calcFamilyOrPersonBenefit(proposalInfoVo);
        msg.setDataList(riskBenefit);
        return msg.msg();
    }


    /**
     * Expects at least one party of type TBR and one of type BBR; only the first TBR is used as
     * the applicant.
     */
    private List<Map<String, Object>> calcFamilyOrPersonBenefit(ProposalInfoVo proposalInfoVo) {
        List<PartyInfoVo> partyInfo = proposalInfoVo.getPartyInfo();
        // groupingBy keeps every party of each type, so several BBR entries route the proposal to
        // the parallel family path.
        Map<String, List<PartyInfoVo>> partyMap = partyInfo.stream().collect(Collectors.groupingBy(PartyInfoVo::getPartyType));
        PartyInfoVo tbr = partyMap.get("TBR").get(0);
        List<PartyInfoVo> bbr = partyMap.get("BBR");
        if (bbr.size() > 1) {
            return calcFamilyBenefit(bbr, tbr, proposalInfoVo.getProposeUuid());
        } else {
            // 缓存KEY
            String redisKey = getPersonMd5Key(proposalInfoVo);
            // 获取从缓存是否存在值
            Object result = CacheManager.get(redisKey);
            Ulog.debug("获取的缓冲数据是："+JsonUtil.toJson(result));
            // On a hit the cached rows are reused, but party_uuid is rewritten to the current
            // insured because the key is built only from the fields of BenefitCalculateCacheBO.
            if (!StrUtil.isNull(result)) {
                List<Map<String, Object>> maps = JsonUtil.json2List(result.toString());
                maps.forEach(part -> part.put("party_uuid", bbr.get(0).getPartyUuid()));
                // Writing the hit back refreshes the expiry of the cached entry.
                CacheManager.put(redisKey, JsonUtil.toJson(maps), redisConfig.getTimeOut());
                return maps;
            }
            // 单人且无缓存值
            List<Map<String, Object>> calcPersonBenefit = calcPersonBenefit(proposalInfoVo);
            // A miss stores the freshly calculated rows, so a later identical proposal skips the
            // engine.
            CacheManager.put(redisKey, JsonUtil.toJson(calcPersonBenefit), redisConfig.getTimeOut());
            return calcPersonBenefit;
        }
    }

    /**
     * 多个被保人时按被保人并行计算利益演示
     */
    private List<Map<String, Object>> calcFamilyBenefit(List<PartyInfoVo> bbr, PartyInfoVo tbr, String proposeUuid) {
        // Tasks append concurrently, so the list is synchronized; rows come out in completion
        // order, not in insured order.
        List<Map<String, Object>> riskBenefit = Collections.synchronizedList(new ArrayList<>());
        int num = bbr.size();
        // One thread per insured, so a proposal with N insured runs N calculations at once, each
        // in its own pool created for this call.
        ExecutorService pool = Executors.newFixedThreadPool(num);
        Iterator<PartyInfoVo> iterator = bbr.iterator();
        // Collects each failing task's exception text so every failure is reported together after
        // all tasks finish.
        List<String> exception = Collections.synchronizedList(new ArrayList<>());
        try {
            while (iterator.hasNext()) {
                PartyInfoVo nextBbr = iterator.next();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each insured is calculated as a separate proposal holding only the
                            // applicant and that insured, so the cache key and the risk list are
                            // per insured.
                            ProposalInfoVo proposalInfoVo = reCopyProPose(tbr, proposeUuid, nextBbr);
                            // 缓存KEY
                            String redisKey = getPersonMd5Key(proposalInfoVo);
                            // 获取从缓存是否存在值
                            Object result = CacheManager.get(redisKey);
                            List<Map<String, Object>> benefitList = new ArrayList<>();
                            // A miss runs the full single-person calculation, which itself fans
                            // out to the shared benefit pool per product.
                            if (StrUtil.isNull(result)) {
                                benefitList = calcPersonBenefit(proposalInfoVo);
                            } else {
                                benefitList = JsonUtil.json2List(result.toString());
                            }
                            // Stamps the insured's id on every row so the caller can tell the
                            // insured apart in the merged list.
                            benefitList.forEach(bit -> bit.put("party_uuid", nextBbr.getPartyUuid()));
                            riskBenefit.addAll(benefitList);
                            // The cache is written on hits as well, which refreshes the expiry and
                            // stores the rows with the current party_uuid.
                            CacheManager.put(redisKey, JsonUtil.toJson(benefitList), redisConfig.getTimeOut());
                        } catch (Exception e) {
                            e.getStackTrace();
                            // The exception is only recorded here; it is rethrown as a
                            // BusinessException once the pool has terminated.
                            exception.add(e.toString());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // shutdown lets queued tasks finish but accepts no new ones, which the termination
            // wait below relies on.
            pool.shutdown();
        }
        // Blocks the calling thread until every insured task has ended, so the exception check and
        // the returned list see all results.
        while (!pool.isTerminated()) {

        }
        // Any failed insured fails the whole call; the message is a JSON array of the collected
        // exception strings.
        if (!exception.isEmpty()) {
            throw new BusinessException(JsonUtil.toJson(exception));
        }
        return riskBenefit;
    }

    /**
     * The copy carries only the proposal id and the two parties; any other proposal fields are
     * left unset in the result.
     */
    private ProposalInfoVo reCopyProPose(PartyInfoVo tbr, String proposeUuid, PartyInfoVo bbr) {
        List<PartyInfoVo> partyList = new ArrayList<>();
        ProposalInfoVo proposalInfoVo = new ProposalInfoVo();
        partyList.add(tbr);
        partyList.add(bbr);
        proposalInfoVo.setProposeUuid(proposeUuid);
        proposalInfoVo.setPartyInfo(partyList);
        return proposalInfoVo;
    }

    /**
     * 根据计划书参数生成缓存KEY
     */
    private String getPersonMd5Key(ProposalInfoVo proposalInfoVo) {
        // Projects the proposal through a JSON round trip onto BenefitCalculateCacheBO, so only
        // the fields that type declares influence the key.
        BenefitCalculateCacheBO benefitCalculateCacheBO = (BenefitCalculateCacheBO) JsonUtil.json2Class(JsonUtil.toJson(proposalInfoVo),
            BenefitCalculateCacheBO.class);
        Ulog.info("===================================benefitCalculateCacheBO" + JsonUtil.toJson(benefitCalculateCacheBO));
        // Key layout is "benefit." followed by the proposal id and the MD5 of the projected JSON,
        // e.g. "benefit.P1" plus a 32-character hash; two proposals with the same id and same
        // projected fields share an entry.
        String paramMd5Str = "benefit." + proposalInfoVo.getProposeUuid() +
            Md5.md5(JsonUtil.toJson(benefitCalculateCacheBO));
        Ulog.info("=====================================异步缓存key:" + paramMd5Str);
        return paramMd5Str;
    }

    /**
     * 计算个人的利益演示
     */
    private List<Map<String, Object>> calcPersonBenefit(ProposalInfoVo proposalInfoVo) {
        List<PolicyRiskVo> riskListParam = new ArrayList<>();
        // Collects the risks of every BBR party; TBR parties contribute none.
        proposalInfoVo.getPartyInfo().stream().filter(e -> "BBR".equals(e.getPartyType())).forEach(b -> {
            riskListParam.addAll(b.getPolicyRisks());

        });
        // One group per product code, so each product is calculated by its own task; the HashMap
        // from groupingBy fixes no product order.
        Map<String, List<PolicyRiskVo>> productMapParm = riskListParam.stream().collect(Collectors.groupingBy(PolicyRiskVo::getProductCode));
        List<Map<String, Object>> riskBenefit = new ArrayList<>();
        List<Future<List<Map<String, Object>>>> tasks = new ArrayList<>();
        productMapParm.forEach((product_code, p) -> {
            List<Map<String, Object>> productBenefit = new ArrayList<>();
            // The task keeps its own result list and returns it, so tasks never write into a
            // shared list.
            Future<List<Map<String, Object>>> task = BenefitThreadPoolUtil.BENEFIT_POOL.submit(new benefitProductRisk(product_code, p, productBenefit, proposalInfoVo));
            tasks.add(task);
        });
        try {
            // Results are joined in submission order; get blocks until each task finishes.
            for (Future<List<Map<String, Object>>> r : tasks) {
                riskBenefit.addAll(r.get());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The first failing product aborts the call; remaining futures are not awaited.
            throw new BusinessException(e.toString());
        }
        Ulog.debug("当前计划书=" + proposalInfoVo.getProposeUuid() + "的利益演示返回参数" + JsonUtil.toJson(riskBenefit));
        return riskBenefit;
    }

    /**
     * Calculates one product's risks for one proposal on a pool thread and returns one row per
     * main risk group, plus empty placeholder rows.
     */
    class benefitProductRisk implements Callable<List<Map<String, Object>>> {
        String productCode;
        List<PolicyRiskVo> policyRisks;
        List<Map<String, Object>> riskBenefit = new ArrayList<>();
        ProposalInfoVo proposalInfoVo;
        /**
         * Initialised on the thread that constructs the task, so it captures the caller's
         * GlobalInput before the task moves to a pool thread.
         */
        GlobalInput globalInput = GiContextHolder.getGI();

        public benefitProductRisk(String productCode, List<PolicyRiskVo> policyRiskVos,
                                  List<Map<String, Object>> riskBenefit, ProposalInfoVo proposalInfoVo) {
            this.productCode = productCode;
            this.policyRisks = policyRiskVos;
            this.riskBenefit = riskBenefit;
            this.proposalInfoVo = proposalInfoVo;
        }

        @Override
        public List<Map<String, Object>> call() throws Exception {
            // Restores the captured GlobalInput on the worker thread before any engine call reads
            // it.
            GiContextHolder.setGI(globalInput);
            Context context = new Context();
            Order order = new Order();
            context.setProposeUuid(proposalInfoVo.getProposeUuid());
            // 构造计算引擎的入参
            List<Risk> risks = getContextValue(proposalInfoVo, order, context, policyRisks);
            context.setOrder(order);
            List<Risk> riskListNew = new ArrayList<>();
            List<Risk> wNRiskListNew = new ArrayList<>();
            // 去掉P的险种，万能险(904)单独分组
            risks.stream().forEach(r -> {
                // A main risk gets its own uuid as parentSerno so that grouping by parentSerno
                // puts it together with riders whose parentSerno equals that uuid.
                if ("M".equals(r.getRiskType())) {
                    r.setParentSerno(r.getRiskUuid());
                }
                // P risks are skipped in calculation; they remain in the order's risk map and are
                // excluded from the placeholders below.
                if (!"P".equals(r.getRiskType())) {
                    if (!r.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)) {
                        riskListNew.add(r);
                    } else {
                        wNRiskListNew.add(r);
                    }
                }
            });

            // The product detail is fetched once per task and reused for every group.
            ReturnMsg product = productService.getRiskDetail(productCode, "1");

            // LinkedHashMap keeps non-904 groups before 904 groups, so main risks are calculated
            // before the 904 ones.
            Map<String, List<Risk>> riskMapAll = new LinkedHashMap<>();
            // Groups non-904 risks by parent: each key is a main risk uuid and its value the main
            // plus its riders.
            Map<String, List<Risk>> muiMainRisk = riskListNew.stream().collect(Collectors.groupingBy(Risk::getParentSerno));
            riskMapAll.putAll(muiMainRisk);
            // 904 risks are grouped by risk code instead, since they are not grouped under their
            // main's uuid.
            Map<String, List<Risk>> wnMap = wNRiskListNew.stream().collect(Collectors.groupingBy(Risk::getRiskCode));
            riskMapAll.putAll(wnMap);
            Iterator<Map.Entry<String, List<Risk>>> muiMainRiskMainRiskIterator = riskMapAll.entrySet().iterator();
            while (muiMainRiskMainRiskIterator.hasNext()) {
                Map.Entry<String, List<Risk>> next = muiMainRiskMainRiskIterator.next();
                List<Risk> riskList = next.getValue();
                // Concatenates the codes of the M risks in the group; with exactly one main this
                // is that main's code, which must equal a policy_code in the product tree to be
                // calculated.
                StringBuilder riskCode = new StringBuilder();
                riskList.stream().forEach(r -> {
                    if ("M".equals(r.getRiskType())) {
                        riskCode.append(r.getRiskCode());
                    }
                });
                // toMap throws IllegalStateException on a duplicate key, so each risk code and
                // risk uuid may appear only once per group.
                Map<String, Risk> riskMap = riskList.stream().collect(Collectors.toMap(Risk::getRiskCode, Function.identity()));
                Map<String, Risk> riskUuidMap = riskList.stream().collect(Collectors.toMap(Risk::getRiskUuid, Function.identity()));
                // Returns the tree entries of the main named by riskCode, each keyed by its
                // policy_code with the main first and its additional risks after.
                Map<String, List<Map<String, Object>>> riskTreeToList = getRiskTreeToList(product, riskCode.toString());
                riskTreeToList.forEach((key, attrRiskList) -> {
                    context.setMainRiskCode(key);
                    calculateRiskBenefitItem(context, riskBenefit, riskMap, riskUuidMap, attrRiskList, proposalInfoVo);
                });
            }
            // The order's risk map holds every A, M and P risk of the proposal, keyed by party
            // uuid and codes.
            Map<String, Risk> resultRisk = context.getOrder().getRiskMap();
            Iterator<Map.Entry<String, Risk>> riskKeyIte = resultRisk.entrySet().iterator();
            // Indexes the calculated rows by risk_code to find risks that produced no row.
            Map<String, List<Map<String, Object>>> riskBenefitToMap = riskBenefit.stream().collect(Collectors.groupingBy(e -> StrUtil.trimStr(e.get("risk_code"))));
            while (riskKeyIte.hasNext()) {
                Map<String, Object> ruleMap = new HashMap<>();
                Risk value = riskKeyIte.next().getValue();
                // A or M risks with no calculated row still get a row, so every such risk appears
                // in the output with empty benefit lists.
                if (!"D".equals(value.getRiskType()) && !"P".equals(value.getRiskType()) && StrUtil.isNull(riskBenefitToMap.get(value.getRiskCode()))) {
                    // Only risks of this task's product are padded, since other products are
                    // handled by their own tasks.
                    if (productCode.equals(value.getProductCode())) {
                        ruleMap.put("riskBenefitList", new ArrayList<>());
                        ruleMap.put("securitySummary", value.getSecuritySummary());
                        ruleMap.put("riskBenefitListName", new ArrayList<>());
                        ruleMap.put("risk_code", value.getRiskCode());
                        ruleMap.put("risk_name", value.getRiskName());
                        ruleMap.put("product_code", value.getProductCode());
                        ruleMap.put("product_name", value.getProductName());
                        ruleMap.put("risk_classify", value.getRiskClassify());
                        ruleMap.put("party_uuid", value.getPartyUuid());
                        riskBenefit.add(ruleMap);
                    }
                }
            }
            return riskBenefit;
        }
    }

    /**
     * 计算主险及其附加险的利益演示项
     */
    private void calculateRiskBenefitItem(Context context, List<Map<String, Object>> riskBenefit, Map<String, Risk> riskMap,
                                          Map<String, Risk> riskUuidMap, List<Map<String, Object>> attrRiskList,
                                          ProposalInfoVo proposalInfoVo) {
        // One result row per main risk group; it stays empty and is dropped if the main cannot be
        // found in the order.
        Map<String, Object> ruleMap = new HashMap<>();
        Iterator<Map<String, Object>> riskIterator = attrRiskList.iterator();
        BigDecimal riskFinalInsureYear = BigDecimal.ZERO;
        List<String> haveBenefitRiskCode = new ArrayList<>();
        while (riskIterator.hasNext()) {
            Map<String, Object> risk = riskIterator.next();
            Map<String, Object> riskDetail = (Map<String, Object>) risk.get("riskDetail");
            List<Prp_Propose_Receive> receive = new ArrayList<>();
            // 设置上下文的险种信息并收集领取和追加记录
            int durationValue = setContextParentKey(context, riskMap, riskUuidMap, riskDetail, receive);
            // The value compared here is the last insure year left by the previous risk, because
            // setPolicyYearValue updates it only after this check.
            if (new BigDecimal(context.getLastInsureYear()).compareTo(riskFinalInsureYear) > 0) {
                riskFinalInsureYear = new BigDecimal(context.getLastInsureYear());
            }
            // Zero means the tree risk is not on the proposal, or its duration is zero, so the
            // engine is skipped for it.
            if (0 != durationValue) {
                // 设置险种属性
                if (!StrUtil.trimStr(riskDetail.get("risk_classify")).contains(BaseDictConstant.RISK_CLASSIFY_904)) {
                    // 904 risks skip the attribute service; every other calculated risk has its
                    // attributes set before the engine runs.
                    riskAttrService.setRiskAttr(context, proposalInfoVo);
                }
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, Prp_Propose_Receive> receiveMap = new HashMap<>();
                if (!StrUtil.isNull(receive)) {
                    // toMap keys the receive and top-up records by policy year; two records for
                    // the same year would throw IllegalStateException.
                    receiveMap.putAll(receive.stream().collect(Collectors.toMap(Prp_Propose_Receive::getPolicyYear, Function.identity())));
                }
                // Creates the year rows for this risk and merges them into the total year map
                // shared by the main and its riders.
                setPolicyYearValue(context, durationValue, receiveMap);
                haveBenefitRiskCode.add(context.getParentKey() + "." + context.getCurRiskCode());
                // Engine passes run with summary off; only the sum pass below runs with it on.
                context.setIsSummary("N");
                getAllRiskBenefitItem(risk, context);
                // Risk codes choose the engine entry: 293 and 294 call calculateUnRisk with "293",
                // 289 and 292 with an empty code, L11226 and L11240 use calculateUnRiskL11226, and
                // every other code uses engineCalculate.
                if ("294".equals(context.getCurRiskCode()) ||
                        "293".equals(context.getCurRiskCode())) {
                    new EngineCalculateUtil().calculateUnRisk(context, "", "293");
                } else if ("292".equals(context.getCurRiskCode()) ||
                        "289".equals(context.getCurRiskCode())) {
                    new EngineCalculateUtil().calculateUnRisk(context, "", "");
                } else if ("L11226".equals(context.getCurRiskCode()) ||
                        "L11240".equals(context.getCurRiskCode())) {
                    new EngineCalculateUtil().calculateUnRiskL11226(context, "", "");
                } else {
                    EngineCalculateUtil.engineCalculate(context, "");
                }
                // The sum pass runs with the summary flag set and the flag is reset to "N"
                // afterwards, so the next risk starts in item mode.
                context.setIsSummary("Y");
                EngineCalculateUtil.engineSumCalculate(context);
                context.setIsSummary("N");
                long currentTimeMillis1 = System.currentTimeMillis();
                Ulog.info("当前计划书=" + proposalInfoVo.getProposeUuid() + "险种" + context.getCurRiskCode() + "=====执行利益演示用时:" + (currentTimeMillis1 - currentTimeMillis) + "毫秒");
                // Per-risk items and security summary are cleared, while the total year map and
                // title names are kept to accumulate across the main and its riders.
                context.getBenift().clear();
                context.getSecuritySummary().clear();
            }
        }
        // After all risks of the group are processed, their merged years become one result row for
        // the main risk.
        setRiskBenefitItem(context, ruleMap);
        if (!ruleMap.isEmpty()) {
            riskBenefit.add(ruleMap);
        }
        // Clearing the totals and names here keeps one group's years and columns out of the next
        // group calculated on the same Context.
        context.getTotalBeniftItem().clear();
        context.getBenifitName().clear();
    }

    /**
     * 按保单年度设置险种的利益项及领取、追加金额
     */
    private void setPolicyYearValue(Context context, int durationValue, Map<String, Prp_Propose_Receive> receiveMap) {
        // The risk map key is parentKey plus the current code, matching the newRiskCode set in
        // getContextValue, e.g. "U1.R1.A1" for a rider.
        String fullRiskCode = context.getParentKey() + "." + context.getCurRiskCode();
        // The risk keeps its own duration, set before the value is widened below.
        context.getOrder().getRiskMap().get(fullRiskCode).setLastInsureYear(durationValue);
        List<Map<String, String>> riskBenefitList = new ArrayList<>();
        // Widens the loop to the years already collected, e.g. a 10-year rider after a 20-year
        // main still loops years 1 to 20.
        durationValue = durationValue > context.getTotalBeniftItem().size() ? durationValue : context.getTotalBeniftItem().size();
        Map<Integer, Map<String, Object>> totalRiskBenefitSum = context.getTotalBeniftItem();
        // 循环保单年度，设置险种的所有利益
        for (int i = 1; i <= durationValue; i++) {
            // Only years not yet in the total map receive this new row; existing years from
            // earlier risks are left in place.
            Map<String, Object> totalRiskBenefit = new HashMap<>();
            totalRiskBenefit.put("insure_year", i);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("insure_year", StrUtil.trimStr(i));
            context.getBenifitName().add("insure_year");
            // When a long risk code is set, every year row of this risk carries it as a risk_code
            // column.
            if (!StrUtil.isNull(context.getLongRiskCode())) {
                context.getBenifitName().add("risk_code");
                hashMap.put("risk_code", context.getLongRiskCode());
            }
            // Receive records are keyed by policy year as text, so the year number is converted
            // before the lookup.
            Prp_Propose_Receive proposeReceive = receiveMap.get(String.valueOf(i));
            if (!StrUtil.isNull(proposeReceive)) {
                // Only positive amounts are recorded, e.g. an add amount of "5000" adds
                // add_premium 5000 to that year, while "0" adds nothing.
                if (!StrUtil.isNull(proposeReceive.getAddAmount()) && new BigDecimal(proposeReceive.getAddAmount()).compareTo(BigDecimal.ZERO) > 0) {
                    hashMap.put("add_premium", proposeReceive.getAddAmount());
                    totalRiskBenefit.put("add_premium", proposeReceive.getAddAmount());
                    context.getBenifitName().add("add_premium");
                }
                if (!StrUtil.isNull(proposeReceive.getReceiveAmount()) && new BigDecimal(proposeReceive.getReceiveAmount()).compareTo(BigDecimal.ZERO) > 0) {
                    hashMap.put("part_get", proposeReceive.getReceiveAmount());
                    totalRiskBenefit.put("part_get", proposeReceive.getReceiveAmount());
                    context.getBenifitName().add("part_get");
                }
            }
            riskBenefitList.add(hashMap);
            // Fills only missing years, so the first risk to reach a year owns that year's base
            // row.
            if (totalRiskBenefitSum.isEmpty() || StrUtil.isNull(totalRiskBenefitSum.get(i))) {
                totalRiskBenefitSum.put(i, totalRiskBenefit);
            }
        }
        // Stores the widened year count, which calculateRiskBenefitItem compares for the next
        // risk.
        context.setLastInsureYear(durationValue);
        context.getOrder().getRiskMap().get(fullRiskCode).setRiskBenefitList(riskBenefitList);
        // 设置总的利益到上下文
        context.setTotalBeniftItem(totalRiskBenefitSum);
    }

    /**
     * 组装主险的利益演示结果
     */
    private void setRiskBenefitItem(Context context, Map<String, Object> ruleMap) {
        // The main is looked up by party uuid and main code, which matches the newRiskCode of M
        // risks; the last main code set on the Context decides the row.
        Risk risk = context.getOrder().getRiskMap().get(context.getPartyUuid() + "." + context.getMainRiskCode());
        if (!StrUtil.isNull(risk)) {
            ruleMap.put("riskBenefitList", changeBenefitMapToList(context));
            ruleMap.put("securitySummary", formatSecurity(risk.getSecuritySummary()));
            ruleMap.put("riskBenefitListName", removeNoExitTitle(context));
            ruleMap.put("risk_code", context.getMainRiskCode());
            ruleMap.put("risk_name", context.getMainRiskCodeNme());
            ruleMap.put("product_code", risk.getProductCode());
            ruleMap.put("product_name", risk.getProductName());
            ruleMap.put("risk_classify", risk.getRiskClassify());
        }
    }

    /**
     * Numeric values are rounded to two places, e.g. "1000" becomes 1000.00; other values are
     * stored as trimmed strings.
     */
    private Map formatSecurity(Map securitySummary) {
        Map security = new HashMap<>();
        securitySummary.forEach((key, value) -> {
            if (!StrUtil.isNull(value) && StrUtil.isNum(String.valueOf(value))) {
                security.put(key, new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP));
            } else {
                security.put(key, StrUtil.trimStr(value));
            }
        });
        return security;
    }

    /**
     * 去掉没有对应利益项的标题
     */
    private List<Map> removeNoExitTitle(Context context) {
        // Only title codes that a year row actually filled are kept, so columns without data drop
        // out.
        List<Map<Object, Object>> totalBenefitItemName = context.getTotalBenefitItemName();
        List<String> benefitName = context.getBenifitName();
        Set<String> benefitSet = benefitName.stream().collect(Collectors.toSet());
        List<Map> newTitleList = new ArrayList<>();
        totalBenefitItemName.forEach(ben -> {
            Map newTitle = new LinkedHashMap();
            ben.forEach((key, value) -> {
                        if (benefitSet.contains(key)) {
                            newTitle.put(key, value);
                        }
                    }
            );
            // Each title group is kept even when none of its codes remain, preserving the group
            // count in the output.
            newTitleList.add(newTitle);
        });
        return newTitleList;
    }

    /**
     * 将按年度汇总的利益转换为列表并格式化数值
     */
    private List<Map<String, Object>> changeBenefitMapToList(Context context) {
        // Turns the year-keyed map into a list in the map's own iteration order.
        List<Map<String, Object>> benefitList = new ArrayList<>();
        Map<Integer, Map<String, Object>> totalBenefitItem = context.getTotalBeniftItem();
        totalBenefitItem.forEach((k, v) -> {
            Map<String, Object> map = new HashMap();
            v.forEach((key, value) -> {
                // Year and age values are rounded to whole numbers, e.g. 3.5 becomes "4".
                if ("insure_year".equals(key) || "insure_age".equals(key) || "beforeyear_age".equals(key) ||
                        "beforeYear_ages".equals(key) ||
                        ("beforeyear_age").equals(key) || "beforeyear_age".equals(key)) {
                    map.put(key, new BigDecimal(value.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    // Other positive numbers get two places, e.g. 1234.5 becomes "1234.50"; zero,
                    // negative and null values are dropped, and non-numeric values are kept
                    // trimmed.
                    if (!StrUtil.isNull(value) && StrUtil.isNum(String.valueOf(value)) &&
                            new BigDecimal(String.valueOf(value)).compareTo(BigDecimal.ZERO) > 0) {
                        map.put(key, new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toString());
                    } else if (!StrUtil.isNull(value) && !StrUtil.isNum(String.valueOf(value))) {
                        map.put(key, StrUtil.trimStr(value));
                    }
                }
            });
            benefitList.add(map);
        });
        return benefitList;
    }

    /**
     * 设置当前计算险种的上下文，返回保险期间年数，险种不存在时返回0
     */
    public int setContextParentKey(Context context, Map<String, Risk> riskMap, Map<String, Risk> riskUuidMap, Map<String, Object> riskDetail, List<Prp_Propose_Receive> receive) {
        // The tree's policy_code identifies the risk; one that is not on the proposal returns 0
        // and is skipped by the caller.
        String riskCode = StrUtil.trimStr(riskDetail.get("policy_code"));
        Risk curRisk = riskMap.get(riskCode);
        if (StrUtil.isNull(curRisk)) {
            return 0;
        }
        // Only M risks set the main code and name, so riders calculated later keep their main's
        // values for the result row.
        if ("M".equals(curRisk.getRiskType())) {
            context.setMainRiskCode(riskCode);
            context.setMainRiskCodeNme(curRisk.getRiskName());
        }
        // Main risks use the bare party uuid as parent key, matching their newRiskCode of
        // partyUuid.riskCode.
        context.setParentKey(curRisk.getPartyUuid());
        if ("A".equals(curRisk.getRiskType())) {
            Risk uuidRisk = riskUuidMap.get(curRisk.getRiskUuid());
            if (StrUtil.isNull(uuidRisk)) {
                return 0;
            } else {
                // Riders extend the key with their parentSerno, matching their newRiskCode of
                // partyUuid.parentSerno.riskCode.
                context.setParentKey(curRisk.getPartyUuid() + "." + curRisk.getParentSerno());
            }
        }
        context.setCurRiskCode(riskCode);
        context.setPartyUuid(curRisk.getPartyUuid());
        receive.addAll(curRisk.getReceive());
        // The duration is derived from the risk's period type and the insured's age.
        return changePeriodDurationValue(context);
    }

    /**
     * 构造计算上下文中的投保人、被保人和险种信息
     */
    public List<Risk> getContextValue(ProposalInfoVo proposalInfoVo, Order order, Context context, List<PolicyRiskVo> riskList) {
        StringBuilder mdKey = new StringBuilder();
        List<PartyInfoVo> parties = proposalInfoVo.getPartyInfo();
        List<PartyInfoVo> tbr;
        List<PartyInfoVo> bbr;
        // Parties are grouped by type as in calcFamilyOrPersonBenefit; only the first TBR becomes
        // the applicant.
        Map<String, List<PartyInfoVo>> partyTypeList = parties.stream().collect(Collectors.groupingBy(PartyInfoVo::getPartyType));
        tbr = partyTypeList.get("TBR");
        PartyInfoVo partyInfoVo = tbr.get(0);
        Applicant applicant = (Applicant) JsonUtil.json2Class(JsonUtil.toJson(partyInfoVo), Applicant.class);
        order.setApplicant(applicant);
        bbr = partyTypeList.get("BBR");
        // A proposal with an empty BBR list is rejected with a business error before any risk is
        // converted.
        if (bbr.isEmpty()) {
            throw new BusinessException(new Message(ErrorConst.MSG_CODE_3010002, ErrorConst.MSG_REMARK_3010002));
        }
        StringBuilder riskBuild = new StringBuilder();
        // For product PKL11237, collects the suffix after the last '-' of each D risk whose code
        // contains L11237.
        List<String> riskCodeList = riskList.stream().filter(e -> "PKL11237".equals(e.getProductCode()) && "D".equals(e.getRiskType()) && e.getRiskCode().contains("L11237")).
            map(r -> r.getRiskCode().substring(r.getRiskCode().lastIndexOf("-") + 1)).collect(Collectors.toList());
        riskCodeList.forEach(code -> riskBuild.append(code));
        riskList.forEach(r -> {
            if ("PKL11237".equals(r.getProductCode())) {
                // The code is set on the input risks before the conversion below, so it carries
                // over into the Risk objects.
                r.setDmgRiskCode(changeRiskCodeMap.get(riskBuild.toString()));
            }
        });
        // Every later change in this method is made on these converted Risk objects.
        List<Risk> risks = JsonUtil.json2List(JsonUtil.toJson(riskList), Risk.class);
        //获取万能的产品编码
        List<String> wnProductCode = risks.stream().filter(e -> "M".equalsIgnoreCase(e.getRiskType()) && e.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)).map(Risk::getProductCode).collect(Collectors.toList());
        // When some M risk is 904, the first M risk classified 201 but not 904 in the same product
        // becomes the long risk code.
        StringBuilder longRiskCode = new StringBuilder();
        if (!wnProductCode.isEmpty()) {
            List<String> longRiskList = risks.stream().filter(e -> "M".equalsIgnoreCase(e.getRiskType()) && e.getRiskClassify().contains("201") && !e.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904) && e.getProductCode().equals(wnProductCode.get(0))).map(Risk::getRiskCode).collect(Collectors.toList());
            if (!longRiskList.isEmpty()) {
                longRiskCode.append(longRiskList.get(0));
            }
        }
        // The first 904-classified risk's product code is used below for the dividend check.
        List<String> productCodeList = risks.stream().filter(e -> e.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)).map(Risk::getProductCode).collect(Collectors.toList());
        StringBuilder productCode = new StringBuilder();
        if (!productCodeList.isEmpty()) {
            productCode.append(productCodeList.get(0));
        }
        // Only A, M and P risks are prepared; D risks get no new code, calculation way or premium
        // conversion.
        risks.stream().filter(r -> "A".equals(r.getRiskType()) || "M".equals(r.getRiskType()) || "P".equalsIgnoreCase(r.getRiskType())).forEach(a -> {
            String partyUuid = a.getPartyUuid();
            if ("M".equalsIgnoreCase(a.getRiskType()) || "P".equalsIgnoreCase(a.getRiskType())) {
                // Main and P risks are keyed by party uuid and code, e.g. "U1.R1".
                a.setNewRiskCode(partyUuid + "." + a.getRiskCode());
                //判断是否有分红标识
                if (a.getRiskClassify().contains("201") && a.getRiskClassify().contains("903") &&
                    a.getProductCode().equals(productCode.toString())) {
                    // The dividend flag is set when a main or P risk in the 904 product is
                    // classified both 201 and 903; it changes which items and titles 904 risks
                    // show.
                    context.setDividendFlag(Boolean.TRUE);
                }
                // The long risk code is stored on the Context only when it was found and the
                // current risk is 904.
                if (!StrUtil.isNull(longRiskCode) && a.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)) {
                    context.setLongRiskCode(longRiskCode.toString());
                }
            }
            Ulog.info("当前现价的保费计算保额的险种有：" + calcCashValueConfig.getCashValue());
            // Configured codes are calculated by premium, all others by face amount.
            if (calcCashValueConfig.getCashValue().contains(a.getRiskCode())) {
                a.setCalWay("preium");
            }
            if (!calcCashValueConfig.getCashValue().contains(a.getRiskCode())) {
                a.setCalWay("faceAmnt");
            }
            // Starts from the initial premium; for non-monthly risks this value stays unconverted.
            a.setMonthToYear(a.getInitialPremium());
            BigDecimal decimal = BigDecimal.valueOf(0.09);
            BigDecimal oneDecimal = BigDecimal.valueOf(0.1);
            // Monthly risks are converted to yearly figures and then marked yearly, with IsMonth
            // recording the original mode.
            if ("M".equals(a.getPaymentMode())) {
                // Annual value is twelve times the monthly premium, e.g. 90 becomes 1080.00; a
                // null premium becomes "0".
                a.setMonthToYear(StrUtil.isNull(a.getMonthToYear()) ? "0" : new BigDecimal(a.getMonthToYear()).multiply(new BigDecimal(12)).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                // Premiums are divided by 0.09, or by 0.1 for codes 761 and 762, rounded to two
                // places, e.g. 90 gives 1000.00 or 900.00.
                if (!"761".equals(a.getRiskCode()) && !"762".equals(a.getRiskCode())) {
                    a.setTotalPremium(StrUtil.isNull(a.getTotalPremium()) ? "0" : new BigDecimal(a.getTotalPremium()).divide(decimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                    a.setTopupPremium(StrUtil.isNull(a.getTopupPremium()) ? "0" : new BigDecimal(a.getTopupPremium()).divide(decimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                    a.setInitialPremium(StrUtil.isNull(a.getInitialPremium()) ? "0" : new BigDecimal(a.getInitialPremium()).divide(decimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    a.setTotalPremium(StrUtil.isNull(a.getTotalPremium()) ? "0" : new BigDecimal(a.getTotalPremium()).divide(oneDecimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                    a.setTopupPremium(StrUtil.isNull(a.getTopupPremium()) ? "0" : new BigDecimal(a.getTopupPremium()).divide(oneDecimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                    a.setInitialPremium(StrUtil.isNull(a.getInitialPremium()) ? "0" : new BigDecimal(a.getInitialPremium()).divide(oneDecimal, 2, BigDecimal.ROUND_HALF_UP).toString());
                }
                // From here on the risk is treated as a yearly risk by the engine.
                a.setPaymentType("Y");
                a.setPaymentMode("Y");
                a.setIsMonth("M");
            }
            if ("A".equalsIgnoreCase(a.getRiskType())) {
                // Riders are keyed under their main, e.g. "U1.S9.A1" for party U1, parent serno S9
                // and rider A1.
                a.setNewRiskCode(partyUuid + "." + a.getParentSerno() + "." + a.getRiskCode());
            }
            mdKey.append(a.getRiskCode() + "." + a.getInitialPremium() + ".");
        });
        // Each BBR party becomes an Insured, keyed below by party uuid for the age lookup in
        // changePeriodDurationValue.
        List<Insured> insuredList = JsonUtil.listMap2ListClass(bbr, Insured.class);
        Map<String, List<Risk>> collect = risks.stream().filter(e -> "M".equalsIgnoreCase(e.getRiskType()) || "A".equalsIgnoreCase(e.getRiskType()) || "P".equals(e.getRiskType())).collect(Collectors.groupingBy(Risk::getNewRiskCode));
        // toMap throws IllegalStateException if two A, M or P risks get the same newRiskCode.
        Map<String, Risk> mainRiskMap = risks.stream().filter(e -> "M".equalsIgnoreCase(e.getRiskType()) || "A".equalsIgnoreCase(e.getRiskType()) || "P".equals(e.getRiskType())).collect(Collectors.toMap(Risk::getNewRiskCode, Function.identity()));
        order.setRiskMap(mainRiskMap);
        order.setInsured(insuredList.stream().collect(Collectors.toMap(Party::getPartyUuid, Function.identity())));
        context.setOrder(order);
        // D risks are left out of the returned list, so the caller never groups or calculates
        // them.
        return risks.stream().filter(e -> "A".equals(e.getRiskType()) || "M".equals(e.getRiskType()) || "P".equals(e.getRiskType())).collect(Collectors.toList());
    }

    /**
     * 按长期险、万能险、短期险的顺序取出当前主险及其附加险
     */
    private Map<String, List<Map<String, Object>>> getRiskTreeToList(ReturnMsg product, String curRiskCode) {
        // Walks every top-level entry of the product detail's data list.
        List<Map<String, Object>> dataList = product.getDataList();
        Map<String, List<Map<String, Object>>> attrMap = new LinkedHashMap<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> risk = iterator.next();
            List<Map<String, Object>> policyRisk = (List<Map<String, Object>>) risk.get("pol_policy_risk");
            // Long risks are those classified 201 and not 904.
            List<Map<String, Object>> longRisk = policyRisk.stream().filter(e -> !((Map<String, Object>) e.get("riskDetail")).get("risk_classify").toString().contains(BaseDictConstant.RISK_CLASSIFY_904) && ((Map<String, Object>) e.get("riskDetail")).get("risk_classify").toString().contains("201")).collect(Collectors.toList());
            List<Map<String, Object>> wnRisk = policyRisk.stream().filter(e -> ((Map<String, Object>) e.get("riskDetail")).get("risk_classify").toString().contains(BaseDictConstant.RISK_CLASSIFY_904)).collect(Collectors.toList());
            List<Map<String, Object>> shortRisk = policyRisk.stream().filter(e -> ((Map<String, Object>) e.get("riskDetail")).get("risk_classify").toString().contains(BaseDictConstant.RISK_CLASSIFY_202)).collect(Collectors.toList());
            // Adding long, 904 and short risks in that order sets the calculation order of the
            // returned LinkedHashMap.
            getAddRiskList(longRisk, attrMap, curRiskCode);
            getAddRiskList(wnRisk, attrMap, curRiskCode);
            getAddRiskList(shortRisk, attrMap, curRiskCode);
        }
        return attrMap;
    }

    /**
     * 将匹配的主险及其附加险放入结果
     */
    private void getAddRiskList(List<Map<String, Object>> policyRisk, Map<String, List<Map<String, Object>>> attrMap, String curRiskCode) {
        // Each tree main that matches gets a fresh list with itself first, followed by its
        // additional risks.
        policyRisk.forEach(mainRisk -> {
            List<Map<String, Object>> attrRiskList = new ArrayList<>();
            attrRiskList.add(mainRisk);
            String policy_code = ((Map<String, Object>) mainRisk.get("riskDetail")).get("policy_code").toString();
            // Only the main whose policy_code equals the requested code is kept; a concatenated
            // code from several mains matches none, so the map stays empty.
            if (curRiskCode.equals(policy_code)) {
                Object additionalRisk = mainRisk.get("additional_risk");
                if (!StrUtil.isNull(additionalRisk)) {
                    List<Map<String, Object>> additionalRiskList = (List<Map<String, Object>>) additionalRisk;
                    attrRiskList.addAll(additionalRiskList);
                }
                // A main found in more than one category replaces its earlier entry under the same
                // policy_code.
                attrMap.put(((Map<String, Object>) mainRisk.get("riskDetail")).get("policy_code").toString(), attrRiskList);
            }
        });
    }

    /**
     * Uses the insured from the current party uuid and the risk from parent key plus current code,
     * so both must be set on the Context first.
     */
    private int changePeriodDurationValue(Context context) {
        Insured insured = context.getOrder().getInsured().get(context.getPartyUuid());
        Risk risk = context.getOrder().getRiskMap().get(context.getParentKey() + "." + context.getCurRiskCode());
        // Type A treats the duration as an end age, e.g. 80 for a 30-year-old insured gives 50
        // years.
        if ("A".equals(risk.getPeriodType())) {
            return Integer.valueOf(risk.getPeriodDuration()) - insured.getAge().intValue();
        } else if ("W".equalsIgnoreCase(risk.getPeriodType())) {
            // Type W, in either case, runs to age 106, e.g. 76 years for a 30-year-old insured.
            return 106 - insured.getAge().intValue();
        } else {
            // Any other type uses the duration directly as a number of years.
            return Integer.valueOf(risk.getPeriodDuration()).intValue();
        }
    }

    /**
     * 按责任顺序设置利益项、保障汇总和标题
     */
    private void getAllRiskBenefitItem(Map<String, Object> attrRiskList, Context context) {
        // Liabilities are sorted in place by display_order, so their position decides their role.
        List<Map> liability = (List<Map>) attrRiskList.get("n_liability");
        Collections.sort(liability, (p1, p2) -> Integer.valueOf(p1.get("display_order").toString()).compareTo(Integer.valueOf(p2.get("display_order").toString())));
        // Position 0 gives benefit items and position 1 the security summary, each only when it is
        // not the last liability, while position 2 gives titles, e.g. three liabilities give
        // items, summary and titles.
        for (int i = 0; i < liability.size(); i++) {
            List<Map<String, Object>> benefitList = (List<Map<String, Object>>) liability.get(i).get("indexList");
            List<Map<String, Object>> noChangeBenefitList = benefitList.stream().filter(e -> noChangeBenefit.contains(StrUtil.trimStr(e.get("code")))).collect(Collectors.toList());
            // Two liabilities only yield benefit items, since the second is the last and is not
            // read as a summary.
            if (i < liability.size() - 1) {
                List<Map<String, Object>> benefitListNew = new ArrayList<>();
                benefitListNew.addAll(benefitList);
                if (i == 0) {
                    setBenefitItem(context, benefitList, noChangeBenefitList, benefitListNew);
                }
                if (i == 1) {
                    context.setSecuritySummary(benefitList);
                }
            }
            if (i == 2) {
                setBenefitTitle(context, benefitList);
            }
        }
    }

    /**
     * 根据是否万能险及分红标识筛选利益项并排序
     */
    private void setBenefitItem(Context context, List<Map<String, Object>> benefitList, List<Map<String, Object>> noChangeBenefitList, List<Map<String, Object>> benefitListNew) {
        benefitList.stream().filter(e -> StrUtil.isNull(e.get("code"))).collect(Collectors.toList());
        // The current risk is found by parent key plus current code, as set by
        // setContextParentKey.
        String newCode = context.getParentKey() + "." + context.getCurRiskCode();
        Risk risk = context.getOrder().getRiskMap().get(newCode);
        // Items whose codes contain none of _mid, _min or _max.
        List<Map<String, Object>> fist = benefitListNew.stream().filter(e -> !StrUtil.trimStr(e.get("code")).contains("_mid") && !StrUtil.trimStr(e.get("code")).contains("_min") && !StrUtil.trimStr(e.get("code")).contains("_max")).collect(Collectors.toList());
        // 904 risks show only some items: with the dividend flag, the _mid, _min and _max items
        // plus the no-change list; without it, only items lacking those suffixes.
        if (risk.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)) {
            if (context.getDividendFlag()) {
                // removeAll shrinks the indexList held in the product detail itself, leaving the
                // suffixed items there.
                benefitList.removeAll(fist);
                noChangeBenefitList.addAll(benefitList);
                context.setBenift(noChangeBenefitList);
            } else {
                context.setBenift(fist);
            }
        } else {
            // Other risks keep every item of the first liability.
            context.setBenift(benefitListNew);
        }
        // Items without a code are dropped and the rest are sorted by their numeric sort value.
        List<Map<String, Object>> filterCode = context.getBenift().stream().filter(e -> !StrUtil.isNull(e.get("code"))).collect(Collectors.toList());
        context.getBenift().clear();
        Collections.sort(filterCode, (p1, p2) -> Integer.valueOf(p1.get("sort").toString()).compareTo(Integer.valueOf(p2.get("sort").toString())));
        context.setBenift(filterCode);
    }

    /**
     * 设置利益演示的标题，标题排序为空时抛出异常
     */
    private void setBenefitTitle(Context context, List<Map<String, Object>> benefitList) {
        // One title map per title entry, each filled in sort order.
        List<Map<Object, Object>> totalBenefitNameList = new ArrayList<>();
        benefitList.forEach(title -> {
            List<Map<Object, Object>> ruleList = (List<Map<Object, Object>>) title.get("ruleList");
            Map<Object, Object> totalBenefitName = new LinkedHashMap<>();
            ruleList.forEach(rule -> {
                // Every rule must carry a sort value; one missing value aborts the whole
                // calculation with its node_name in the message.
                if (StrUtil.isNull(rule.get("sort"))) {
                    throw new BusinessException("存在利益演示项的标题排序为空，名称为=" + rule.get("node_name"));
                }
            });
            // A non-numeric sort value makes Integer.valueOf throw NumberFormatException.
            Collections.sort(ruleList, (p1, p2) -> Integer.valueOf(p1.get("sort").toString()).compareTo(Integer.valueOf(p2.get("sort").toString())));
            ruleList.forEach(info -> filterBenefitTittle(context, totalBenefitName, info));
            totalBenefitNameList.add(totalBenefitName);
        });
        // Titles are stored only when there are exactly two title groups; otherwise the titles
        // from an earlier risk stay on the Context.
        if (totalBenefitNameList.size() == 2) {
            context.setTotalBenefitItemName(totalBenefitNameList);
        }
    }

    /**
     * 根据险种分类和分红标识筛选标题
     */
    private void filterBenefitTittle(Context context, Map<Object, Object> totalBenefitName, Map<Object, Object> info) {
        // The risk is found the same way as in setBenefitItem, so titles follow the same 904 and
        // dividend rules as items.
        String newCode = context.getParentKey() + "." + context.getCurRiskCode();
        Risk risk = context.getOrder().getRiskMap().get(newCode);
        // 904 risks take titles by dividend flag, matching the item choice in setBenefitItem.
        if (risk.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904)) {
            if (context.getDividendFlag()) {
                // With the dividend flag, titles for no-change codes and codes containing mid, min
                // or max are kept.
                if (noChangeBenefit.contains(StrUtil.trimStr(info.get("code")))) {
                    totalBenefitName.put(info.get("code"), info.get("name"));
                }
                if (StrUtil.trimStr(info.get("code")).contains("mid") || StrUtil.trimStr(info.get("code")).contains("min") ||
                        StrUtil.trimStr(info.get("code")).contains("max")) {
                    totalBenefitName.put(info.get("code"), info.get("name"));
                }
            }
            // Without the dividend flag, titles for codes lacking _mid, _min and _max are kept.
            if (!context.getDividendFlag() && !StrUtil.trimStr(info.get("code")).contains("_mid") &&
                    !StrUtil.trimStr(info.get("code")).contains("_min") && !StrUtil.trimStr(info.get("code")).contains("_max")) {
                totalBenefitName.put(info.get("code"), info.get("name"));
            }
        }
        // Non-904 risks classified 201 keep every title; a risk that is neither 904 nor 201 adds
        // no titles.
        if (!risk.getRiskClassify().contains(BaseDictConstant.RISK_CLASSIFY_904) && risk.getRiskClassify().contains("201")) {
            totalBenefitName.put(info.get("code"), info.get("name"));
        }
    }
}
