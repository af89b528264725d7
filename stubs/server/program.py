# Part of the local replacement server: stands in for the program SDK's two backends, the plan
# service (/pe/*: plan, schedule, tasks, likes, ratings, summary, edit plan, configs) and the
# workout service (/api/smart_configs/*, /api/workouts/*: builder options, previews, workouts).
import datetime as dt, html, secrets, time

from core import STATE, HttpError, host_url, monday, num, parse_date, route, seed, today

PLAN, CONFIGS, BUILDER = seed("plan"), seed("program_configs"), seed("smart_builder")
PILLARS = {p["name"]: {
    "id": p["id"], "name": p["name"], "primary_color": p["color"], "text_color": "#FFFFFFFF", "dot_color": p["color"],
    "card_background_color": p["light"], "card_primary_text_color": "#FF1B1B1F", "card_secondary_text_color": "#FF5E5E66",
    "card_label_background_color": p["color"], "card_label_text_color": "#FFFFFFFF", "details_header_background_color": p["light"],
    "details_label_background_color": p["color"], "details_label_text_color": "#FFFFFFFF", "is_showing_label": True} for p in PLAN["pillars"]}
PROGRAMS = {p["id"]: p for p in PLAN["programs"]}
COACHES = {c["id"]: c for c in seed("coaches")["coaches"]}
EXERCISES = BUILDER["exercises"]
WORKOUT_KEYS = ("name", "workout_type", "bodypart_focus", "duration_seconds", "selected_equipment", "program_ident", "stream_id",
                "intensity", "intensity_mod", "is_using_sections")


def pe_error(status, message):
    return HttpError(status, {"message": message, "status_code": status})


def epoch(day):
    return int(dt.datetime.combine(day, dt.time()).timestamp())


def coach_of(mid):
    m = STATE["members"][mid]
    c = COACHES.get(m.get("coach_id") or "")
    return ("%s %s" % (c["first_name"].title(), c["last_name"].title()), c["profile_image_path"]) if c else (None, None)


# ---- the member's plan ----------------------------------------------------------------------

def plan_of(mid):
    p = STATE["pe_plans"].get(mid)
    if p:
        return p
    seedp = PLAN["plan"]
    start = monday(today()) - dt.timedelta(weeks=seedp["weeks_before"])
    p = {k: v for k, v in seedp.items() if k not in ("weeks_before", "weeks_after", "cta")}
    p.update(id=STATE.next_id("pe_plan", 70), member_id=mid, start=start.isoformat(), created_int=int(time.time()), updated_int=int(time.time()))
    STATE["pe_plans"][mid] = p
    for week in range(seedp["weeks_before"] + seedp["weeks_after"] + 1):
        for tpl in PLAN["tasks"]:
            wk = start + dt.timedelta(weeks=week)
            day = wk + dt.timedelta(days=tpl["weekday"] or 0)
            t = new_task(mid, day, {k: v for k, v in tpl.items() if k not in ("weekday", "workout")}, tpl.get("workout"), by_coach=True)
            t["weekly"] = tpl["weekday"] is None
            if day + dt.timedelta(days=6 if t["weekly"] else 0) < today() and t["id"] % 3:
                t.update(is_completed=True, completed_int=epoch(day) + 18 * 3600)
    return p


def new_task(mid, day, fields, settings, by_coach):
    tid = STATE.next_id("pe_task", 1001)
    t = dict(fields, id=tid, member_id=mid, date=day.isoformat(), week=monday(day).isoformat(), weekly=False, by_coach=by_coach,
             assignment_id=tid * 10 + 7, is_completed=False, completed_int=None, is_manually_completed=False, is_started=False,
             rating=None, difficulty=None, deleted=False, created_int=int(time.time()), updated_int=int(time.time()),
             settings=dict(settings) if settings else None)
    STATE["pe_tasks"][str(tid)] = t
    return t


def tasks_of(mid):
    plan_of(mid)
    return sorted((t for t in STATE["pe_tasks"].values() if t["member_id"] == mid and not t["deleted"]), key=lambda t: (t["date"], t["id"]))


def task(req, tid):
    t = STATE["pe_tasks"].get(str(tid))
    if t is None or t["member_id"] != req.member_id or t["deleted"]:
        raise pe_error(404, "Task %s not found" % tid)
    return t


def cta(kind):
    c = PLAN["plan"]["cta"]
    if kind in ("workout_smart", "workout_af"):
        return {"cta_pending_text": c["pending"], "cta_complete_text": c["complete"], "cta_close_text": c["close"]}
    return {"cta_pending_text": c["article_pending"], "cta_complete_text": c["article_complete"], "cta_close_text": c["close"]}


def action_json(req, t):
    kind = t["action"]
    if kind == "workout_smart":
        preview = preview_for(req, t)
        settings = dict(t["settings"], assignment_id=t["assignment_id"], member_id=int(t["member_id"]), build_token=preview["build_token"],
                        company_task_id=t["id"], is_started=t["is_started"], workout_id=t.get("workout_id"), **cta(kind))
        return {"ident": kind, "workout_smart": dict(cta(kind), workout_settings=settings, build_token=preview["build_token"],
                                                      sections=sections(req, preview))}
    if kind == "workout_af":  # the app tells an AF workout and its alternatives apart by this id
        return {"ident": kind, kind: dict(cta(kind), action_id=t["af_workout_id"])}
    if kind == "browser_internal":
        return {"ident": kind, kind: dict(cta(kind), action_url=host_url(req, "/pe/articles/%s" % t["id"]))}
    if kind in ("none", "no_cta"):
        return {"ident": kind, kind: cta(kind)}
    return {"ident": kind}


def task_json(req, t, alternates=False):
    mid, day = t["member_id"], parse_date(t["date"])
    coach_name, coach_avatar = coach_of(mid)
    m = STATE["members"][mid]
    same_day = [x for x in tasks_of(mid) if x["date"] == t["date"] and x["weekly"] == t["weekly"]]
    program = PROGRAMS.get(t.get("program"))
    pillar = PILLARS[t.get("pillar") or (program and program["pillar"]) or "fitness"]
    workout = t["action"] in ("workout_smart", "workout_af")
    liked = t["id"] in STATE["pe_likes"].get(mid, [])
    out = {
        "class_name": "Task", "id": t["id"], "name": t["name"], "description": t["description"],
        "poster_url": host_url(req, "/media/tasks/%s.gif" % t.get("key") or t["id"]), "graphic_url": None, "graphic_url_details": None,
        "video_url": None, "creator_avatar": host_url(req, coach_avatar) if t["by_coach"] else None,
        "creator_name": coach_name if t["by_coach"] else "%s %s" % (m["first_name"], m["last_name"]),
        "coach_avatar": host_url(req, coach_avatar), "coach_name": coach_name, "assignment_id": t["assignment_id"],
        "task_week": t["week"], "task_date": t["date"], "task_int": epoch(day) * 1000, "completed_int": t["completed_int"] and t["completed_int"] * 1000,
        "is_completed": t["is_completed"], "is_manually_completed": t["is_manually_completed"], "is_started": t["is_started"],
        "created_int": t["created_int"], "updated_int": t["updated_int"], "is_today": day == today(), "is_past": day < today(),
        "is_future": day > today(), "duration": t.get("duration"), "intensity": t.get("intensity"), "location": t.get("location"),
        "start_str": None, "order_text": "%d of %d" % (same_day.index(t) + 1, len(same_day)) if t in same_day else None,
        "equipment": [{"id": i + 1, "company_tag_id": None, "name": e} for i, e in enumerate(t.get("equipment") or [])],
        "pillar": pillar, "content_type": t.get("content_type"), "action": action_json(req, t), "appointment": None,
        "program_id": program and program["id"], "program_name": program["name"] if program else "My Workouts",
        "program_type": "coach" if t["by_coach"] else "member", "document_url": None, "link_url": None, "link_text": None,
        "brand_user_id": mid, "member_id": int(mid), "is_liked": liked, "is_no_editing": t["by_coach"], "is_no_repeating": not workout,
        "workout_type": t["settings"] and t["settings"].get("workout_type"),
        "workout_body_parts": [{"id": 1, "name": t["settings"]["bodypart_focus"]}] if t["settings"] and t["settings"].get("bodypart_focus") else [],
        "summary": None, "alternate_workouts": None, "rating": t["rating"], "difficulty": t["difficulty"]}
    if workout and t["is_completed"]:
        p = preview_for(req, t)
        out["summary"] = [{"label": "Duration", "value": "%d min" % (p["duration_seconds"] // 60), "icon": "clock"},
                          {"label": "Exercises", "value": str(len(p["exercises"])), "icon": "dumbbell"}] + \
                         ([{"label": "Rating", "value": "%d/5" % t["rating"], "icon": "star"}] if t["rating"] else [])
    if alternates and t["action"] == "workout_af":  # the app tells alternatives apart by their AF workout id only
        same = [x for x in tasks_of(mid) if x["week"] == t["week"] and x["id"] != t["id"] and x["action"] == t["action"]
                and (x["settings"] or {}).get("workout_type") == (t["settings"] or {}).get("workout_type")]
        out["alternate_workouts"] = [task_json(req, x) for x in same[:2]]
    return out


# ---- plan service (/pe) -------------------------------------------------------------------------

def days_json(req, mid, week):
    out = []
    for i in range(7):
        day = week + dt.timedelta(days=i)
        tasks = [task_json(req, t) for t in tasks_of(mid) if t["date"] == day.isoformat() and not t["weekly"]]
        pillars = []
        for t in tasks:
            if t["pillar"]["name"] not in pillars:
                pillars.append(t["pillar"]["name"])
        out.append({"ident": day.isoformat(), "is_future": day > today(), "is_past": day < today(), "is_today": day == today(),
                    "pillars": pillars, "short": str(day.day), "tasks": tasks, "weekday": day.strftime("%a"), "weekday_full": day.strftime("%A")})
    return out


def summary_json(mid, p):
    week = [t for t in tasks_of(mid) if t["week"] == monday(today()).isoformat()]
    metrics = []
    for name in PILLARS:
        mine = [t for t in week if PILLARS[t.get("pillar") or PROGRAMS.get(t.get("program"), {}).get("pillar", "fitness")]["name"] == name]
        if mine:
            metrics.append({"label": name.title(), "completed_tasks": sum(t["is_completed"] for t in mine), "assigned_tasks": len(mine)})
    done = sum(t["is_completed"] for t in week)
    return {"complete_percent": round(100.0 * done / len(week), 1) if week else 0.0, "metrics": metrics, "start_date": p["start"],
            "start_str": "Started " + parse_date(p["start"]).strftime("%b %d")}


@route("GET", r"/pe/plans/me")
def plans_me(req):
    mid = req.member_id
    p = plan_of(mid)
    include = set((req.query.get("include") or "").split("-")) - {""}
    mine = tasks_of(mid)
    weeks = {}
    for t in mine:
        weeks.setdefault(t["week"], []).append(t["id"])
    out = {k: p.get(k) for k in ("id", "name", "primary_goal", "equipment", "goal_weight_kg", "plan_cardio_level", "plan_fitness_goals",
                                 "plan_fitness_level", "plan_overall_strength", "plan_pains", "plan_pains_custom", "plan_weight_lifting_experience",
                                 "plan_workout_duration_min", "plan_workout_locations", "plan_workout_per_week", "created_int", "updated_int")}
    out.update(class_name="Plan", member_id=int(mid), region_ident="us", brand_ident=req.headers.get("x-pe-brand") or "su",
               plan_program_ids=sorted(PROGRAMS), week_task_ids=weeks, schedule=None, summary=None, programs=None, today=None)
    if "schedule" in include:
        week = monday(parse_date(req.query["start_date"]) if req.query.get("start_date") else today())
        number = (week - parse_date(p["start"])).days // 7 + 1
        out["schedule"] = {
            "start_date": week.isoformat(), "stop_date": (week + dt.timedelta(days=6)).isoformat(),
            "timezone": req.headers.get("x-pe-timezone") or "UTC", "days": days_json(req, mid, week),
            "prev_week": days_json(req, mid, week - dt.timedelta(weeks=1)), "next_week": days_json(req, mid, week + dt.timedelta(weeks=1)),
            "prev_week_ident": (week - dt.timedelta(weeks=1)).isoformat(), "next_week_ident": (week + dt.timedelta(weeks=1)).isoformat(),
            "week_tasks": [task_json(req, t) for t in mine if t["weekly"] and t["week"] == week.isoformat()],
            "week_title": "Week %d" % number if number >= 1 else "%s - %s" % (week.strftime("%b %d"), (week + dt.timedelta(days=6)).strftime("%b %d"))}
    if "summary" in include:
        out["summary"] = summary_json(mid, p)
    if "program_tasks" in include:
        out["programs"] = [{"id": pid, "name": pr["name"], "description": pr["description"],
                            "tasks": [task_json(req, t) for t in reversed(mine) if t.get("program") == pid and t["date"] <= today().isoformat()]}
                           for pid, pr in PROGRAMS.items()]
    if "today" in include:
        out["today"] = [task_json(req, t) for t in mine if t["date"] == today().isoformat() or (t["weekly"] and t["week"] == monday(today()).isoformat())]
    return out


@route("GET", r"/pe/members/me")
def edit_plan(req):
    mid = req.member_id
    p = plan_of(mid)
    week = [t for t in tasks_of(mid) if t["week"] == monday(today()).isoformat() and t["action"] == "workout_smart"]
    minutes = [num((t["settings"] or {}).get("duration_seconds")) or 0 for t in week]
    item = lambda title, options, icon: {"title": title, "selected_options": options or ["None"], "edit_text": "Edit",
                                         "icon_url": host_url(req, "/media/icons/%s.gif" % icon)}
    return {"edit_plan": {"title": p["name"], "plan_sections": [
        {"section_title": "Goals", "plan_items": [item("Primary goal", [p["primary_goal"]], "goal"), item("Fitness goals", p["plan_fitness_goals"], "target")]},
        {"section_title": "Schedule", "plan_items": [
            item("Workouts per week", ["%d workouts" % len(week)], "calendar"),
            item("Workout duration", ["%d minutes" % (sum(minutes) / len(minutes) // 60 if minutes else p["plan_workout_duration_min"])], "clock")]},
        {"section_title": "Where you train", "plan_items": [item("Locations", p["plan_workout_locations"], "location"), item("Equipment", p["equipment"], "equipment")]},
        {"section_title": "Health", "plan_items": [item("Pains and injuries", p["plan_pains"] + p["plan_pains_custom"], "health")]}]}}


@route("GET", r"/pe/configs/app")
def pe_configs(req):
    return CONFIGS["pe_configs"]


@route("POST", r"/pe/logs")
def pe_log(req):
    STATE["pe_logs"][str(STATE.next_id("pe_log"))] = dict(req.json, member_id=req.member_id, at=time.time())
    return {"status": "logged"}


@route("POST", r"/pe/likes/Task/(\d+)")
def like(req, tid):
    task(req, tid)
    likes = STATE["pe_likes"].setdefault(req.member_id, [])
    if int(tid) not in likes:
        likes.append(int(tid))
    return {"liked": True, "task_id": int(tid)}


@route("DELETE", r"/pe/likes/Task/(\d+)")
def unlike(req, tid):
    task(req, tid)
    likes = STATE["pe_likes"].setdefault(req.member_id, [])
    if int(tid) in likes:
        likes.remove(int(tid))
    return {"liked": False, "task_id": int(tid)}


@route("GET", r"/pe/tasks/(\d+)")
def get_task(req, tid):
    return task_json(req, task(req, tid), alternates="alternate_workouts" in req.query.get("include", ""))


@route("DELETE", r"/pe/tasks/(\d+)")
def delete_task(req, tid):
    t = task(req, tid)
    t["deleted"] = True
    return task_json(req, t)


@route("PUT", r"/pe/tasks/(\d+)")
def update_task(req, tid):
    t, body = task(req, tid), req.json
    if body.get("assignment_id") is not None and int(body["assignment_id"]) != t["assignment_id"]:
        raise pe_error(422, "assignment_id does not match the task")
    if "is_completed" in body:
        t["is_completed"] = bool(body["is_completed"])
        t["completed_int"] = int(time.time()) if t["is_completed"] else None
        t["is_manually_completed"] = bool(body.get("is_manually_completed")) and t["is_completed"]
    if "is_started" in body:
        t["is_started"] = bool(body["is_started"])
    rating = body.get("rating", body.get("star_rating"))
    if rating is not None:
        if not 1 <= int(rating) <= 5:
            raise pe_error(422, "rating must be 1 to 5")
        t["rating"], t["difficulty"] = int(rating), num(body.get("difficulty"))
    t["updated_int"] = int(time.time())
    return task_json(req, t, alternates="alternate_workouts" in req.query.get("include", ""))


@route("GET", r"/pe/tasks")
def query_tasks(req):
    wanted = {int(x) for x in (req.query.get("assignments") or "").split(",") if x.strip().isdigit()}
    return {"results": [task_json(req, t) for t in tasks_of(req.member_id) if t["assignment_id"] in wanted]}


@route("POST", r"/pe/tasks")
def create_task(req):
    body = req.json
    settings = body.get("workout_settings") or {}
    if not body.get("task_week"):
        raise pe_error(422, "task_week is required")
    plan_of(req.member_id)
    preview = STATE["pe_previews"].get(settings.get("build_token") or "") or build_preview(req, settings)
    pj = preview_json(req, preview)
    fields = {"key": None, "program": None, "pillar": "fitness", "name": settings.get("name") or pj["name"], "description": pj["description"],
              "action": "workout_smart", "content_type": "Activity", "duration": "%d min" % (pj["duration_seconds"] // 60),
              "intensity": pj["intensity_mod"].title(), "location": None, "equipment": [e["name"] for e in pj["equipment_list"]]}
    t = new_task(req.member_id, parse_date(body["task_week"]), fields, {k: settings.get(k, preview["settings"].get(k)) for k in WORKOUT_KEYS}, by_coach=False)
    t["build_token"] = preview["build_token"]
    if body.get("is_completed"):
        t.update(is_completed=True, completed_int=int(time.time()), is_manually_completed=bool(body.get("is_manually_completed")))
    t["is_started"] = bool(body.get("is_started"))
    return task_json(req, t)


@route("GET", r"/pe/articles/(\d+)", auth=False)
def article(req, tid):
    t = STATE["pe_tasks"].get(str(tid))
    if t is None:
        raise pe_error(404, "Article not found")
    text = "".join("<p>%s</p>" % html.escape(line.lstrip("# ")) for line in t["description"].split("\n") if line.strip())
    return "text/html; charset=utf-8", ("<html><body><h1>%s</h1>%s</body></html>" % (html.escape(t["name"]), text)).encode()


# ---- workout service (/api) ---------------------------------------------------------------------

def build_preview(req, s):
    """Picks exercises from the library for the builder settings; kept under a new build token."""
    kind, focus = s.get("workout_type"), s.get("bodypart_focus") or "full_body"
    kind = kind if kind in ("cardio", "flexibility") else "strength"
    seconds = int(num(s.get("duration_seconds")) or 1800)
    pool = [e for e in EXERCISES if e["type"] == kind]
    if kind == "cardio":
        pool = [e for e in pool if e["equipment"] == s.get("selected_equipment")] or pool
    elif focus != "full_body":
        pool = [e for e in pool if e["bodypart"] == focus] or pool
    shift = int(num(s.get("stream_id")) or 0) % len(pool)
    count = min(len(pool), max(1, seconds // {"strength": 300, "cardio": 600}.get(kind, 120)))
    names = {"full_body": "Full Body", "upper_body": "Upper Body", "lower_body": "Lower Body", "core": "Core"}
    label = (s.get("selected_equipment") or "").title() if kind == "cardio" else names.get(focus, "")
    p = {"build_token": secrets.token_hex(12), "id": None, "member_id": req.member_id, "workout_type": kind, "bodypart_focus": focus,
         "duration_seconds": seconds, "intensity_mod": s.get("intensity_mod") or "same", "intensity": int(num(s.get("intensity")) or 2),
         "name": s.get("name") or "%d min %s %s" % (seconds // 60, label, {"flexibility": "Recovery"}.get(kind, kind.title())),
         "exercises": [e["id"] for e in (pool[shift:] + pool[:shift])[:count]], "settings": {k: s.get(k) for k in WORKOUT_KEYS}}
    STATE["pe_previews"][p["build_token"]] = p
    return p


def sections(req, p):
    kind, mod = p["workout_type"], p["intensity_mod"]
    lib = {e["id"]: e for e in EXERCISES}
    warm = [e for e in EXERCISES if e["type"] == "flexibility"][:1] if kind == "strength" else []
    per = max(30, (p["duration_seconds"] - 120 * len(warm)) // len(p["exercises"]))
    level = {"easier": 0, "same": 1, "harder": 2}.get(mod, 1)

    def sets(e, n):
        if e in warm:
            return [{"seconds": 120, "set_label": "Hold", "subtitle": "2 min"}]
        if kind == "strength":
            weights = e["equipment"] == "dumbbells"
            return [{"set_label": "Set %d" % i, "subtitle": "%d reps" % (8 + 2 * level), "reps": 8 + 2 * level, "rest": 60, "rest_target": 60,
                     "resist_units": "lb" if weights else None, "resist_number": 10.0 + 5 * level if weights else None} for i in (1, 2, 3)]
        if kind == "cardio":
            speed = 3.0 + 0.75 * level if e["equipment"] == "treadmill" else None
            return [{"set_label": "Interval", "subtitle": "%d min" % (per // 60), "seconds": per, "speed_number": speed,
                     "speed_units": speed and "mph", "incline": 6.0 if "Incline" in e["name"] else None}]
        return [{"set_label": "Hold", "subtitle": "60 sec", "seconds": 60, "side": side} for side in
                (["left", "right"] if e["bodypart"] == "lower_body" else [None])]

    def exercise(e, n):
        out = [dict(x, id="%s-%d-%d" % (e["id"], n, i), set_position=str(i)) for i, x in enumerate(sets(e, n), 1)]
        return {"id": "%s-%d" % (e["id"], n), "alt_label": e["bodypart"] or e["equipment"], "description": e["description"], "name": e["name"],
                "poster": host_url(req, "/media/exercises/%s.gif" % e["id"]), "demo_mp4": None, "set_count": len(out), "sets": out,
                "total_seconds": sum((x.get("seconds") or 40) + (x.get("rest") or 0) for x in out)}
    main = {"id": "main", "name": {"strength": "Strength", "cardio": "Intervals"}.get(kind, "Flow"), "set_id": 2,
            "exercises": [exercise(lib[x], n) for n, x in enumerate(p["exercises"], 1)]}
    return ([{"id": "warmup", "name": "Warm-up", "set_id": 1, "exercises": [exercise(warm[0], 0)]}] if warm else []) + [main]


def preview_json(req, p):
    coach_name, coach_avatar = coach_of(p["member_id"])
    used = {e["equipment"] for e in EXERCISES if e["id"] in p["exercises"]} - {"bodyweight", "none"}
    return dict({k: v for k, v in p.items() if k not in ("settings", "member_id", "exercises")}, sections=sections(req, p),
                description="%s session built for %d minutes." % (p["workout_type"].title(), p["duration_seconds"] // 60), notes=None,
                poster=host_url(req, "/media/workouts/%s.gif" % p["workout_type"]), coach_name=coach_name, coach_avatar=host_url(req, coach_avatar),
                equipment_list=[{"id": i + 1, "company_tag_id": None, "name": e.title()} for i, e in enumerate(sorted(used))])


def preview_for(req, t):
    p = STATE["pe_previews"].get(t.get("build_token") or "")
    if p is None:
        p = build_preview(req, t["settings"] or {})
        t["build_token"] = p["build_token"]
    return p


def workout_json(req, p):
    """A built workout; it also carries the keys of a task so that callers that read it as one can."""
    out = preview_json(req, p)
    settings = dict(p["settings"], build_token=p["build_token"], workout_id=p["id"], duration_seconds=p["duration_seconds"],
                    workout_type=p["workout_type"], bodypart_focus=p["bodypart_focus"], intensity_mod=p["intensity_mod"])
    out.update(action={"ident": "workout_smart", "workout_smart": dict(cta("workout_smart"), workout_settings=settings,
                                                                        build_token=p["build_token"], sections=out["sections"])},
               class_name="Workout", creator_avatar=out["coach_avatar"], creator_name=out["coach_name"], intensity=str(p["intensity"]),
               duration="%d min" % (p["duration_seconds"] // 60), is_completed=False, is_started=False, location=None,
               pillar=PILLARS["fitness"], task_date=None, task_int=None, task_week=None, workout_id=p["id"])
    return out


@route("GET", r"/api/smart_configs/app")
def wp_configs(req):
    return CONFIGS["wp_configs"]


@route("GET", r"/api/smart_configs/builder")
def builder(req):
    return BUILDER["builder"]


@route("POST", r"/api/workouts/preview")
def preview(req):
    s = req.json
    if s.get("workout_type") not in (None, "cardio", "strength", "flexibility"):
        raise pe_error(422, "unknown workout_type")
    return workout_json(req, build_preview(req, s))


@route("POST", r"/api/workouts")
def start_workout(req):
    p = STATE["pe_previews"].get(req.json.get("build_token") or "")
    if p is None or p["member_id"] != req.member_id:
        raise pe_error(404, "Unknown build token")
    if p["id"] is None:
        p["id"] = STATE.next_id("pe_workout", 88001)
        STATE["pe_workouts"][str(p["id"])] = p["build_token"]
    return workout_json(req, p)


@route("GET", r"/api/workouts/(\d+)")
def get_workout(req, wid):
    p = STATE["pe_previews"].get(STATE["pe_workouts"].get(wid) or "")
    if p is None or p["member_id"] != req.member_id:
        raise pe_error(404, "Workout not found")
    return workout_json(req, p)
